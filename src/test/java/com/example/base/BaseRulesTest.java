/*
 * Checks base-module helpers under Robolectric, one rule per test: DateUtils turning server
 * timestamps into display text, XActivityStack finishing all but one class, InputCodeLineView
 * reporting a complete code, and MaterialSelectAdapter replacing the data it shows.
 */
package com.example.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.example.base.adapter.MaterialSelectAdapter;
import com.example.base.adapter.MaterialSelectAdapter.MaterialSelectBean;
import com.example.base.tools.DateUtils;
import com.example.base.tools.XActivityStack;
import com.example.base.view.InputCodeLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the base module holds: date texts, the activity stack, code entry and list updates. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    @Test
    public void datesFromTheServerBecomeDisplayTexts() {
        // A space-separated timestamp and an ISO-style one both reduce to their date part, and
        // text that does not parse comes back unchanged.
        assertEquals("2021-03-29", DateUtils.formatDate("2021-03-29 16:23:01"));
        assertEquals("2020-07-30", DateUtils.formatDate("2020-07-30T11:49:22.399Z"));
        assertEquals("not a date", DateUtils.formatDate("not a date"));
        // A zero timestamp yields empty text rather than a formatted epoch.
        assertEquals("", DateUtils.timeStampToStr(0));
        // The extra second keeps each span clearly past five minutes or three days by the time it
        // is measured, so the labels read those counts.
        assertEquals("5分钟前", DateUtils.getRecentTimeSpanByNow(System.currentTimeMillis() - 5 * 60_000 - 1_000));
        assertEquals("3天前", DateUtils.getRecentTimeSpanByNow(System.currentTimeMillis() - 3 * 86_400_000L - 1_000));
    }

    @Test
    public void finishOthersActivityKeepsOnlyTheGivenClass() {
        Activity kept = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        // The kept activity is added last, so once the others are finished it is the top of the
        // stack.
        XActivityStack.getInstance().addActivity(other);
        XActivityStack.getInstance().addActivity(kept);

        // AppCompatActivity names the class to keep; the plain Activity is not of that class, so
        // it is finished.
        XActivityStack.getInstance().finishOthersActivity(AppCompatActivity.class);

        assertTrue(other.isFinishing());
        assertFalse(kept.isFinishing());
        assertEquals(kept, XActivityStack.getInstance().topActivity());
    }

    @Test
    public void codeEntryCompletesAtSixDigits() {
        InputCodeLineView code = new InputCodeLineView(RuntimeEnvironment.getApplication());
        List<String> done = new ArrayList<>();
        int[] partial = {0};
        code.setOnInputListener(new InputCodeLineView.OnInputListener() {
            @Override
            public void onSuccess(String content) {
                done.add(content);
            }

            @Override
            public void onInput() {
                partial[0]++;
            }
        });
        // Five digits are one short of a code, so onSuccess must not fire yet.
        code.setText("12345");
        assertTrue(done.isEmpty());
        // Seven digits are cut to the first six, which onSuccess receives once; across both texts
        // onInput fires exactly once.
        code.setText("1234567");
        assertEquals(List.of("123456"), done);
        assertEquals(1, partial[0]);
    }

    @Test
    public void aListOfTheSameSizeReplacesTheShownOneUnlessEqual() {
        MaterialSelectAdapter adapter = new MaterialSelectAdapter(RuntimeEnvironment.getApplication());
        MaterialSelectBean a = new MaterialSelectBean("a.png", true);
        MaterialSelectBean b = new MaterialSelectBean("b.png", true);
        // The first list is the one shown; each later call passes a list of the same size, once
        // reordered and once with a duplicate, and each replaces it.
        adapter.upDataNotifyAll(new ArrayList<>(List.of(a, b)));
        adapter.upDataNotifyAll(List.of(b, a));
        assertEquals(List.of(b, a), adapter.getDataLists());
        adapter.upDataNotifyAll(List.of(a, a));
        assertEquals(List.of(a, a), adapter.getDataLists());
    }
}
