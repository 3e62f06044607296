/*
 * Robolectric tests that drive MainActivity only through clicks on its keys and read the display
 * text back after each sequence. Each test starts from a freshly launched activity, so the display
 * begins at "0" and no operation is pending. The expected values pin down the calculator's rules:
 * step keys that change the last digit, evaluation from left to right, three-decimal rounding, a
 * twelve-character input limit, and reset of Infinity, NaN and exponent results.
 */
package com.evlazo.tomiwa.droid_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /** Starts the app as a launcher would: through the manifest's MAIN/LAUNCHER activity. */
    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the launcher intent first fails the test if the manifest's launcher entry
        // stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so views and the toolbar
        // menu exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Clicks each key id in order and returns the display text afterwards; with no arguments it
     * only reads the display.
     */
    private String press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void startsWithToolbarAsActionBarAndDisplayShowingZero() {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        assertEquals("Droid Calc", toolbar.getTitle().toString());
        // A subtitle set through the support action bar that appears on the toolbar shows the
        // toolbar is installed as the action bar.
        activity.getSupportActionBar().setSubtitle("support action bar");
        assertEquals("support action bar", toolbar.getSubtitle().toString());
        assertEquals("0", press());
    }

    @Test
    public void stepKeysEnterANumberDigitByDigit() {
        // Four plusOne presses give "4", multiplyByTen appends a zero ("40"), and two more plusOne
        // presses step the last digit to "42".
        assertEquals("42", press(R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.plusOne,
                R.id.multiplyByTen, R.id.plusOne, R.id.plusOne));
        press(R.id.cancel);
        // From "0", minusOne wraps the last digit to "9", and plusOne wraps it back to "0".
        assertEquals("9", press(R.id.minusOne));
        assertEquals("0", press(R.id.plusOne));
    }

    @Test
    public void divByTenErasesTheLastCharacter() {
        assertEquals("47", press(R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.plusOne,
                R.id.multiplyByTen, R.id.minusOne, R.id.minusOne, R.id.minusOne));
        assertEquals("4", press(R.id.divByTen));
        assertEquals("0", press(R.id.divByTen));
    }

    @Test
    public void operatorsChainLeftToRightAndEqualsShowsTheTrimmedResult() {
        // 2 + 3 * 4 evaluates as (2 + 3) * 4 = 20, not 14.
        assertEquals("20", press(R.id.plusOne, R.id.plusOne, R.id.addition,
                R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.multiplication,
                R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.equals));
        press(R.id.cancel);
        assertEquals("3.5", press(R.id.minusOne, R.id.minusOne, R.id.minusOne, R.id.division,
                R.id.plusOne, R.id.plusOne, R.id.equals));
        press(R.id.cancel);
        assertEquals("-2", press(R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.subtraction,
                R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.equals));
        press(R.id.cancel);
        // Pressing equals straight after an operator divides by zero and shows "Infinity".
        assertEquals("Infinity", press(R.id.plusOne, R.id.division, R.id.equals));
        assertEquals("0", press(R.id.plusOne));
    }

    @Test
    public void cancelDropsThePendingOperation() {
        // Cancel clears both the display and the pending addition, so equals has nothing to
        // combine and shows 0.
        assertEquals("0", press(R.id.plusOne, R.id.addition, R.id.plusOne, R.id.cancel, R.id.equals));
    }

    @Test
    public void upgradeOpensTheStoreListing() {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.upgrade, 0));
        // The shadow records the intent started by the menu action instead of launching it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.droid_calcxlite", started.getDataString());
    }

    private String enterNineHundredBillion() {
        // Relies on the display being "0": minusOne gives "9", and eleven appended zeros make
        // twelve characters.
        press(R.id.minusOne);
        for (int i = 0; i < 11; i++) {
            press(R.id.multiplyByTen);
        }
        return press();
    }

    @Test
    public void multiplyByTenStopsAtTwelveCharacters() {
        assertEquals("900000000000", enterNineHundredBillion());
        assertEquals("900000000000", press(R.id.multiplyByTen));
    }

    @Test
    public void equalsRoundsToThreeDecimalsAndSwitchesLongResultsToExponentText() {
        assertEquals("0.667", press(R.id.plusOne, R.id.plusOne, R.id.division,
                R.id.plusOne, R.id.plusOne, R.id.plusOne, R.id.equals));
        press(R.id.cancel);
        enterNineHundredBillion();
        // 900000000000 * 9 = 8100000000000 has thirteen digits, so the result is shown in exponent
        // form.
        assertEquals("8.1E12", press(R.id.multiplication, R.id.minusOne, R.id.equals));
        press(R.id.cancel);
        enterNineHundredBillion();
        // (900000000000 + 1) * 9 = 8100000000009, and every digit is kept in the mantissa.
        assertEquals("8.100000000009E12", press(R.id.plusOne, R.id.multiplication, R.id.minusOne,
                R.id.equals));
    }

    @Test
    public void stepKeysResetInfinityNaNAndEValuesToZero() {
        // With no digits entered, 0 / 0 gives "NaN".
        assertEquals("NaN", press(R.id.division, R.id.equals));
        assertEquals("0", press(R.id.minusOne));
        assertEquals("Infinity", press(R.id.plusOne, R.id.division, R.id.equals));
        assertEquals("0", press(R.id.divByTen));
        enterNineHundredBillion();
        assertEquals("8.1E12", press(R.id.multiplication, R.id.minusOne, R.id.equals));
        assertEquals("0", press(R.id.multiplyByTen));
    }
}
