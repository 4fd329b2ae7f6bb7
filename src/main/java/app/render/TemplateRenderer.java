/*
 * Base renderer that routes each layout node to a render method for its kind. renderDiv picks the
 * method by instanceof. Most typed render methods only null-check their arguments and then fall
 * back to the abstract renderNode, so a subclass overrides only the kinds it treats specially. The
 * onBind hooks for each node view kind likewise only reject null. The class also resolves services
 * through providerFor and setProviderFor. It keeps per-group/key usage records through the
 * abstract lookupEntry and saveEntry, which recordAccess and resetCounter use in a read, update
 * and save sequence.
 */
package app.render;

import checks.NullChecks;

import components.ServiceLookup;

import errors.NoMatchingBranchException;

import frameviews.FrameNodeView;

import layout.LayoutNode;

import models.RenderModel;

import nodeviews.BadgeNodeView;
import nodeviews.CardNodeView;
import nodeviews.CheckNodeView;
import nodeviews.ChipNodeView;
import nodeviews.EventNodeView;
import nodeviews.InputNodeView;
import nodeviews.MapNodeView;
import nodeviews.ProgressNodeView;
import nodeviews.RadioNodeView;
import nodeviews.RatingNodeView;
import nodeviews.SliderNodeView;
import nodeviews.SpinnerNodeView;
import nodeviews.StepperNodeView;
import nodeviews.SwitchNodeView;
import nodeviews.TagNodeView;

import provision.ServiceProvider;

import resolve.ValueResolver;

import usage.UsageRecord;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.util.Set;

public abstract class TemplateRenderer implements ServiceLookup {
   public TemplateRenderer() {
   }

   /**
    * The int argument is ignored; DefaultRenderer passes 0 through it.
    */
   public TemplateRenderer(int i) {
   }

   /**
    * Returns the stored record for a group and key, or null when there is none; recordAccess and
    * resetCounter treat null as "create a new record".
    */
   public abstract UsageRecord lookupEntry(String group, String key);

   // 1 when value equals toB, 0 when it equals fromA.
   public static float inverseProgress(float value, float fromA, float toB) {
      // Example: fromA 0, toB 10, value 2.5 gives 1 - (2.5 - 10) / (0 - 10) = 1 - 0.75 = 0.25.
      // Values outside the range give results outside 0 to 1. Equal bounds divide by zero in
      // float, giving infinity or NaN rather than an exception.
      return 1.0f - (value - toB) / (fromA - toB);
   }

   public abstract void bindModel(RenderModel model);

   public abstract void onRelease();

   public abstract void applyFont(Typeface typeface, boolean flag);

   public abstract View findChildView(int id);

   public abstract Path buildPath(float x1, float y1, float x2, float y2);

   /**
    * Like the other typed render methods, this one only rejects null arguments and then hands the
    * node to renderNode; a subclass can override it for kind-specific output.
    */
   public Object renderContainer(LayoutNode.Container data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderState(LayoutNode.State data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderText(LayoutNode.Text data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderImage(LayoutNode.Image data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderSeparator(LayoutNode.Separator data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderSlider(LayoutNode.Slider data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderVideo(LayoutNode.Video data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderPager(LayoutNode.Pager data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   // Dispatches the node to the handler for its kind.
   public Object renderDiv(LayoutNode div, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(div, "div");
      NullChecks.checkParameterNotNull(resolver, "resolver");

      Object result;
      // The first matching instanceof wins, so if one node class extends another, the subtype must
      // be tested before its parent or it never reaches its own branch.
      if (div instanceof LayoutNode.Pager) {
         result = this.renderPager((LayoutNode.Pager)div, resolver);
      } else if (div instanceof LayoutNode.Text) {
         result = this.renderText((LayoutNode.Text)div, resolver);
      } else if (div instanceof LayoutNode.State) {
         result = this.renderState((LayoutNode.State)div, resolver);
      } else if (div instanceof LayoutNode.Separator) {
         result = this.renderSeparator((LayoutNode.Separator)div, resolver);
      } else if (div instanceof LayoutNode.Action) {
         // Action and Box have default methods that end in renderNode, but Gallery goes to the
         // abstract renderGallery.
         result = this.renderAction((LayoutNode.Action)div, resolver);
      } else if (div instanceof LayoutNode.Gallery) {
         result = this.renderGallery((LayoutNode.Gallery)div, resolver);
      } else if (div instanceof LayoutNode.Container) {
         result = this.renderContainer((LayoutNode.Container)div, resolver);
      } else if (div instanceof LayoutNode.Image) {
         result = this.renderImage((LayoutNode.Image)div, resolver);
      } else if (div instanceof LayoutNode.Video) {
         result = this.renderVideo((LayoutNode.Video)div, resolver);
      } else if (div instanceof LayoutNode.Slider) {
         result = this.renderSlider((LayoutNode.Slider)div, resolver);
      } else if (div instanceof LayoutNode.Box) {
         result = this.renderBox((LayoutNode.Box)div, resolver);
      } else if (div instanceof LayoutNode.Plain) {
         // Plain, Basic, Simple, Generic and Standard have no typed method and go straight to
         // renderNode.
         result = this.renderNode((LayoutNode.Plain)div, resolver);
      } else if (div instanceof LayoutNode.Basic) {
         result = this.renderNode((LayoutNode.Basic)div, resolver);
      } else if (div instanceof LayoutNode.Simple) {
         result = this.renderNode((LayoutNode.Simple)div, resolver);
      } else if (div instanceof LayoutNode.Generic) {
         result = this.renderNode((LayoutNode.Generic)div, resolver);
      } else {
         // A node matching none of the tested kinds throws NoMatchingBranchException instead of
         // returning a result.
         if (!(div instanceof LayoutNode.Standard)) {
            throw new NoMatchingBranchException();
         }

         result = this.renderNode((LayoutNode.Standard)div, resolver);
      }

      return result;
   }

   public abstract boolean isReady();

   public abstract void bindEvent(EventNodeView view);

   /**
    * Default bind hooks like this one only reject a null view and bind nothing; a subclass
    * overrides the ones it needs.
    */
   public void onBindInputView(InputNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindSliderView(SliderNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindSwitchView(SwitchNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindCheckView(CheckNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindSpinnerView(SpinnerNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindRadioView(RadioNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindStepperView(StepperNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindProgressView(ProgressNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindRatingView(RatingNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindChipView(ChipNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindBadgeView(BadgeNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindTagView(TagNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public abstract String getTitle();

   public void onBindMapView(MapNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindCardView(CardNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   public void onBindPlainView(View view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   /**
    * Common target of every default typed render method and of the kinds that have no typed
    * method; implementations receive the node as a plain LayoutNode and must tell the kinds apart
    * themselves.
    */
   public abstract Object renderNode(LayoutNode div, ValueResolver resolver);

   public void onBindFrameView(FrameNodeView view) {
      NullChecks.checkParameterNotNull(view, "view");
   }

   /**
    * Lifecycle hooks that do nothing unless overridden.
    */
   public void onStart() {
   }

   public void onStop() {
   }

   public abstract void showNativeAd(MaxNativeAdLoader loader, MaxAd ad);

   @Override
   public Object resolveService(Class cls) {
      ServiceProvider provider = this.providerFor(cls);
      // A missing provider yields null instead of an exception.
      return provider == null ? null : provider.get();
   }

   @Override
   public Set getServiceSet(Class cls) {
      // Unlike resolveService, there is no null check here: a null provider throws
      // NullPointerException, and a provided value that is not a Set throws ClassCastException.
      return (Set)this.setProviderFor(cls).get();
   }

   public UsageRecord findEntry(UsageRecord data) {
      // The match uses group and key only; the record's kind plays no part in the lookup.
      String key = data.key;
      return this.lookupEntry(data.group, key);
   }

   public abstract void saveEntry(UsageRecord record);

   /**
    * Increments the stored use count for this group and key, creating a record from group, key and
    * kind when none is stored, and saves it. It then copies the new count and a fresh timestamp
    * back into the caller's object. Example: a stored count of 4 is saved as 5, and data.count
    * becomes 5.
    */
   public void recordAccess(UsageRecord data) {
      UsageRecord entry = this.findEntry(data);
      if (entry == null) {
         entry = new UsageRecord(data.group, data.key, data.kind);
      }

      // The two currentTimeMillis calls are separate, so data.timestamp can be slightly later than
      // the saved timestamp.
      entry.timestamp = System.currentTimeMillis();
      ++entry.count;
      this.saveEntry(entry);
      data.timestamp = System.currentTimeMillis();
      data.count = entry.count;
   }

   /**
    * Follows the same lookup, create and save path as recordAccess, but sets the count to 0
    * instead of incrementing it; the record is saved with count 0, not removed.
    */
   public void resetCounter(UsageRecord data) {
      UsageRecord entry = this.findEntry(data);
      if (entry == null) {
         entry = new UsageRecord(data.group, data.key, data.kind);
      }

      entry.timestamp = System.currentTimeMillis();
      entry.count = 0;
      this.saveEntry(entry);
      data.timestamp = System.currentTimeMillis();
      data.count = entry.count;
   }

   public abstract void setCurrentTab(int index);

   public Object renderAction(LayoutNode.Action data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   public Object renderBox(LayoutNode.Box data, ValueResolver resolver) {
      NullChecks.checkParameterNotNull(data, "data");
      NullChecks.checkParameterNotNull(resolver, "resolver");
      return this.renderNode(data, resolver);
   }

   /**
    * Unlike the other typed render methods, this one has no default, so every concrete subclass
    * must produce gallery output itself.
    */
   public abstract Object renderGallery(LayoutNode.Gallery data, ValueResolver resolver);
}
