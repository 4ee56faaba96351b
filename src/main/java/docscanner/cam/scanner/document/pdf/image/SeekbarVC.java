/*
 * A SeekBar that maps its integer progress onto a float range from minValue to maxValue in steps
 * of stepSize. Changing the max, min or step recomputes the bar's integer max as (max - min) /
 * step, truncated. The bar registers itself as its own platform listener and passes each change to
 * a ValueChangeListener, rounded to one decimal.
 */
package docscanner.cam.scanner.document.pdf.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SeekbarVC extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public float maxValue = 100F;
    public float minValue = 0F;
    public float stepSize = 1F;
    public ValueChangeListener valueListener;

    public SeekbarVC(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxVal(maxValue);
        setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueListener != null) {
            // Example: with min 0, step 0.5 and progress 7, the value is 3.5, and the listener
            // receives 3 and 3.5.
            float value = minValue + (progress * stepSize);
            BigDecimal roundValue = BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP);
            valueListener.onValueChanged((int) roundValue.floatValue(), roundValue.floatValue());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setMaxVal(float value) {
        maxValue = value;
        // Example: with min 0, max 100 and step 1, the bar's max is 100. The other two setters use
        // the same formula.
        setMax((int) ((maxValue - minValue) / stepSize));
    }

    public void setMinVal(float value) {
        minValue = value;
        setMax((int) ((maxValue - minValue) / stepSize));
    }

    /**
     * This overload takes a ValueChangeListener, so it is separate from the platform listener the
     * constructor sets.
     */
    public void setOnSeekBarChangeListener(ValueChangeListener valueChangeListener) {
        valueListener = valueChangeListener;
    }

    public void setProgress(float value) {
        // Progress is (value - min) / step, truncated: with min 0 and step 0.5, a value of 1.3
        // gives 2.
        super.setProgress((int) ((value - minValue) / stepSize));
    }

    public void setSteps(float value) {
        stepSize = value;
        setMax((int) ((maxValue - minValue) / stepSize));
    }

    // Receives the stepped value as a truncated int and rounded to one decimal place.
    public interface ValueChangeListener {
        void onValueChanged(int intValue, float value);
    }
}
