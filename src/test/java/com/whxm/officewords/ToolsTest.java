/*
 * Opens each tool screen the way a user does, by tapping its tile on MainActivity's home tab or a
 * card in the tips fragment, then checks the values the screen computes. open builds the main
 * screen and hands over to next. next taps a view, reads the intent the source activity started,
 * asserts its target class and builds that activity from the same intent. idle advances the main
 * looper by 300 ms and runs before and after each tap. TipsHost hosts KnowledgeFragment on its
 * own, without the main screen around it.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.ralterix.android.word.ui.MainActivity;
import com.ralterix.android.word.ui.fragment.KnowledgeFragment;
import com.ralterix.android.word.ui.tools.BmiActivity;
import com.ralterix.android.word.ui.tools.KnowledgeDetailsActivity;
import com.ralterix.android.word.ui.tools.UnitConversionActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The tools (BMI, unit conversion, Word tips), each opened from its entry as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Taps the tile on the main screen's home tab and shows the screen it starts. */
    static <T extends Activity> T open(int tile, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        return next(main, main.findViewById(tile), screen);
    }

    /** Taps the view (past the click guard's interval) and shows the screen it starts. */
    static <T extends Activity> T next(Activity from, View tapped, Class<T> screen) {
        idle();
        tapped.performClick();
        // Read from the source activity's shadow; if the tap started nothing, this is null and the
        // next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the started intent itself, so the new screen gets whatever extras the tap put
        // there.
        T shown = Robolectric.buildActivity(screen, next).setup().visible().get();
        idle();
        return shown;
    }

    static void idle() {
        // Advances the looper clock by 300 ms, running delayed tasks that fall due within it and
        // not just those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Focus is taken before the text is set, as with a user typing; the conversion tests then
        // read the other fields.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void bmiIsShownForHeightAndWeightAndAMissingHeightIsAskedFor() {
        // Weight only at first: the result panel stays hidden and a dialog asks for the height.
        BmiActivity bmi = open(R.id.tv_bmi, BmiActivity.class);
        type(bmi, R.id.et_weight, "65");
        bmi.findViewById(R.id.stv_confirm).performClick();
        idle();
        assertEquals(View.GONE, bmi.findViewById(R.id.ll_result).getVisibility());
        assertTrue(DocsScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入身高！"));

        type(bmi, R.id.et_height, "170");
        bmi.findViewById(R.id.stv_confirm).performClick();
        idle();
        // 65 / (1.70 × 1.70) = 22.49, shown as 22.5; ll_knowledge stays hidden even once a result
        // is shown.
        assertEquals("22.5", text(bmi, R.id.tv_bmi_data));
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, bmi.findViewById(R.id.ll_knowledge).getVisibility());
    }

    /** Opens the unit conversion's page and types into one field, as the user does. */
    private static UnitConversionActivity page(UnitConversionActivity activity, int tab, int id, String text) {
        ((View) activity.tabViews.get(tab)).performClick();
        // The tabViews index picks the page that the tests below use: 0 length, 1 temperature, 2
        // time.
        idle();
        type(activity, id, text);
        return activity;
    }

    @Test
    public void lengthConvertsBothWaysAndAnInvalidValueGivesZero() {
        UnitConversionActivity unit = open(R.id.tv_unit_conversion, UnitConversionActivity.class);
        page(unit, 0, R.id.et_m, "1");
        // 1 in et_m gives 100 in et_cm, and typing 100 back gives 1.
        assertEquals("100", text(unit, R.id.et_cm));
        assertEquals("3", text(unit, R.id.et_c));
        page(unit, 0, R.id.et_cm, "100");
        assertEquals("1", text(unit, R.id.et_m));
        page(unit, 0, R.id.et_cm, ".");
        // A lone "." is not a valid number, and et_m falls to 0.
        assertEquals("0", text(unit, R.id.et_m));
    }

    @Test
    public void temperatureConvertsBothWaysWithTheOffsets() {
        UnitConversionActivity unit = open(R.id.tv_unit_conversion, UnitConversionActivity.class);
        page(unit, 1, R.id.et_ssd, "100");
        // From 100 in et_ssd: 212 = 100 × 1.8 + 32, 373.15 = 100 + 273.15, 671.67 = 212 + 459.67
        // and 80 = 100 × 0.8.
        assertEquals("212", text(unit, R.id.et_hsd));
        assertEquals("373.15", text(unit, R.id.et_ksd));
        assertEquals("671.67", text(unit, R.id.et_lsd));
        assertEquals("80", text(unit, R.id.et_lsds));
        page(unit, 1, R.id.et_hsd, "212");
        assertEquals("100", text(unit, R.id.et_ssd));
    }

    @Test
    public void timeConvertsBothWays() {
        UnitConversionActivity unit = open(R.id.tv_unit_conversion, UnitConversionActivity.class);
        page(unit, 2, R.id.et_time_h, "1");
        // 1 in et_time_h is 3600 s; et_time_pm counts 1e9 per second, which gives
        // 3,600,000,000,000.
        assertEquals("3600", text(unit, R.id.et_time_s));
        assertEquals("3600000000000", text(unit, R.id.et_time_pm));
        page(unit, 2, R.id.et_time_s, "3600");
        assertEquals("1", text(unit, R.id.et_time_h));
        // et_time_wm counts 1e6 per second, so 3600 s gives 3,600,000,000.
        assertEquals("3600000000", text(unit, R.id.et_time_wm));
        page(unit, 2, R.id.et_time_pm, "86400000000000");
        // 8.64e13 at 1e9 per second is 86400 s, which is 1 in et_time_t and 86,400,000 in
        // et_time_hm at 1000 per second.
        assertEquals("1", text(unit, R.id.et_time_t));
        assertEquals("86400000", text(unit, R.id.et_time_hm));
    }

    /** A plain screen showing the Word-tips fragment. */
    public static class TipsHost extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate, as AppCompat requires. commitNow makes the
            // fragment's views exist when onCreate returns, before next looks them up.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KnowledgeFragment()).commitNow();
        }
    }

    @Test
    public void aTipsCardOpensItsArticleWithItsPageViews() {
        TipsHost host = Robolectric.buildActivity(TipsHost.class).setup().visible().get();
        // Tapping this card starts KnowledgeDetailsActivity, which next checks and then rebuilds
        // from the same intent.
        KnowledgeDetailsActivity tips = next(host, host.findViewById(R.id.ll_knowledge3), KnowledgeDetailsActivity.class);
        // 1次浏览 means one view, on this first open.
        assertEquals("1次浏览", text(tips, R.id.tv_page_views));
        assertEquals("高效办公必备：常用快捷键大全", text(tips, R.id.tv_title));
        assertEquals(View.VISIBLE, tips.findViewById(R.id.ll_content3).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.ll_content1).getVisibility());
        assertTrue(DocsScreens.texts(tips.findViewById(R.id.ll_content3)).toString().contains("Ctrl+S"));
    }
}
