/*
 * Builds ColorStateLists whose colors are sampled from a base ColorStateList at chosen
 * combinations of the selected, pressed, hovered and focused states. stateColor does each lookup
 * and, on Lollipop and later, doubles the alpha. buildStateList orders the entries most specific
 * first: two entries on Lollipop and later, ten before it. In the ten-entry list the plain
 * selected state and the resting state are transparent.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

public class ColorStates {
    /**
     * Evaluated once when the class is initialized; Lollipop is API level 21.
     */
    public static final boolean hasLollipop = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    public static final int[] statePressed = new int[] {android.R.attr.state_pressed};
    public static final int[] hoveredFocused = new int[] {android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] focused = new int[] {android.R.attr.state_focused};
    public static final int[] hovered = new int[] {android.R.attr.state_hovered};
    public static final int[] selectedPressed = new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] selectedHoveredFocused =
            new int[] {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] selectedFocused = new int[] {android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] selectedHovered = new int[] {android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] selected = new int[] {android.R.attr.state_selected};

    public static int stateColor(ColorStateList baseColor, int[] state) {
        // A null base gives transparent; otherwise the color for the state, or the base default
        // when no entry matches.
        int color = baseColor != null ? baseColor.getColorForState(state, baseColor.getDefaultColor()) : Color.TRANSPARENT;
        // Alpha is doubled and capped at 255 with RGB unchanged, e.g. alpha 64 becomes 128 and
        // alpha 200 becomes 255; before Lollipop the color is returned as is.
        return hasLollipop ? androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255)) : color;
    }

    public static ColorStateList buildStateList(ColorStateList baseColor) {
        if (hasLollipop) {
            // ColorStateList uses the first entry whose states all match the view, so the selected
            // entry has to come before the catch-all.
            int[][] states = new int[2][];
            int[] colors = new int[2];

            states[0] = selected;
            colors[0] = stateColor(baseColor, selectedPressed);

            // The empty set matches any state, so this catch-all covers unselected views and must
            // stay last.
            states[1] = StateSet.NOTHING;
            colors[1] = stateColor(baseColor, statePressed);

            return new ColorStateList(states, colors);
        } else {
            int[][] states = new int[10][];
            int[] colors = new int[10];
            int i = 0;

            // The most specific combinations come first; if the bare selected entry sat earlier,
            // it would match a selected, pressed view before this entry could.
            states[i] = selectedPressed;
            colors[i] = stateColor(baseColor, selectedPressed);
            i++;

            states[i] = selectedHoveredFocused;
            colors[i] = stateColor(baseColor, selectedHoveredFocused);
            i++;

            states[i] = selectedFocused;
            colors[i] = stateColor(baseColor, selectedFocused);
            i++;

            states[i] = selectedHovered;
            colors[i] = stateColor(baseColor, selectedHovered);
            i++;

            states[i] = selected;
            // Zero is fully transparent, so a selected view with no press, hover or focus shows no
            // color.
            colors[i] = 0;
            i++;

            states[i] = statePressed;
            colors[i] = stateColor(baseColor, statePressed);
            i++;

            states[i] = hoveredFocused;
            colors[i] = stateColor(baseColor, hoveredFocused);
            i++;

            states[i] = focused;
            colors[i] = stateColor(baseColor, focused);
            i++;

            states[i] = hovered;
            colors[i] = stateColor(baseColor, hovered);
            i++;

            // Unselected views at rest also get transparent.
            states[i] = StateSet.NOTHING;
            colors[i] = 0;

            return new ColorStateList(states, colors);
        }
    }
}
