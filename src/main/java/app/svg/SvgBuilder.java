/*
 * Collects optional rendering settings (CSS rules, aspect ratio, tag, bounds, description and view
 * box), each unset while null and reported by a has method. The fields are package-private, so
 * other classes in the package can set and read them directly.
 */
package app.svg;

public class SvgBuilder {

    SvgStyle.StyleRules renderOptions       = null;
    AspectRatio         preserveAspectRatio = null;
    String              tag                 = null;
    Svg.Box             bounds              = null;
    String              description         = null;
    Svg.Box             viewBox             = null;


    public SvgBuilder withCss(String css) {
        // Each call replaces earlier rules rather than adding to them.
        SvgStyle.StyleRules  style = (new SvgStyle(SvgStyle.StyleOption.RenderOptions)).parseStyleSheet(css);
        this.renderOptions = style;
        return this;
    }


    public boolean hasCss() {
        // A stylesheet that parses to no rules counts as no CSS.
        return (renderOptions != null && renderOptions.ruleCount() > 0);
    }


    public boolean hasPreserveAspectRatio() {
        return (preserveAspectRatio != null);
    }


    public boolean hasTag() {
        return (tag != null);
    }


    public boolean hasDescription() {
        return (description != null);
    }


    public boolean hasBounds() {
        return (bounds != null);
    }


    public boolean hasViewBox() {
        return (viewBox != null);
    }


    public SvgBuilder withViewBox(float x, float y, float width, float height) {
        this.viewBox = new Svg.Box(x, y, width, height);
        return this;
    }
}
