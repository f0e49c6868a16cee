// Stand-in for the host (Minecraft 1.11.2 / Forge / FML): not the real class, only the members this mod calls.
package net.minecraftforge.fml.client.config;

/** A slider between min and max; the shown text is prefix, value (with precision decimals) and suffix. */
public class GuiSlider extends GuiButtonExt {
    public interface ISlider {
        void onChangeSliderValue(GuiSlider slider);
    }
    public int precision = 1;
    private final String prefix, suffix;
    private final double minValue, maxValue;
    private final boolean showDecimal, drawString;
    private final ISlider parent;
    public double sliderValue;
    public GuiSlider(int id, int x, int y, int width, int height, String prefix, String suffix, double min, double max, double value, boolean showDec, boolean drawStr, ISlider handler) {
        super(id, x, y, width, height, prefix);
        this.prefix = prefix; this.suffix = suffix; minValue = min; maxValue = max;
        sliderValue = (value - min) / (max - min); showDecimal = showDec; drawString = drawStr; parent = handler;
        updateSlider();
    }
    public double getValue() { return sliderValue * (maxValue - minValue) + minValue; }
    public void updateSlider() {
        sliderValue = Math.max(0, Math.min(1, sliderValue));
        String value = showDecimal ? String.format(java.util.Locale.ROOT, "%." + precision + "f", getValue()) : Integer.toString((int) Math.round(getValue()));
        if (drawString) displayString = prefix + value + suffix;
        if (parent != null) parent.onChangeSliderValue(this);
    }
}
