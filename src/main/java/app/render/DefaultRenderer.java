/*
 * Concrete renderer built through the int constructor, with two shared flag arrays and a public
 * counter.
 */
package app.render;

public final class DefaultRenderer extends TemplateRenderer {
   public static final int[] DEFAULT_FLAGS = new int[] { 1 };
   public static final int[] ALT_FLAGS = new int[] { 1, 0 };
   public int counter = 0;

   public DefaultRenderer() {
      super(0);
   }
}
