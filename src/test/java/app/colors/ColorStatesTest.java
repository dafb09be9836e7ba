/*
 * Checks that ColorStates.buildStateList turns a base list into one where the selected state takes
 * the selected-and-pressed colour, the default takes the pressed colour, and each alpha is doubled
 * and capped.
 */
package app.colors;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorStatesTest {
    @Test
    public void selectedStateGetsSelectedColour() {
        int selected = android.R.attr.state_selected;
        int pressed = android.R.attr.state_pressed;
        // Alpha 0x40 doubled gives 0x80. Alpha 0xA0 doubled is 320, so it is held at 0xFF.
        ColorStateList base = new ColorStateList(
                new int[][]{{selected, pressed}, {pressed}, {}},
                new int[]{0x400000FF, 0xA000FF00, 0x00000000});

        ColorStateList list = ColorStates.buildStateList(base);

        // The selected-and-pressed colour with its alpha doubled.
        assertEquals(0x800000FF, list.getColorForState(new int[]{selected}, 0));
        // Anything else: the pressed colour, alpha doubled but held at 255.
        assertEquals(0xFF00FF00, list.getColorForState(new int[]{}, 0));
    }
}
