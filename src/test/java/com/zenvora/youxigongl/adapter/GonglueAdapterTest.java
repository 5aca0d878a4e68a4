package com.zenvora.youxigongl.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys.zhushouys.R;
import com.zenvora.youxigongl.TestSupport;
import com.zenvora.youxigongl.entity.GonglueEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GonglueAdapterTest {

    /** The item views are the views that take clicks. */
    private static void items(View v, List<View> out) {
        if (v.hasOnClickListeners()) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                items(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void listShowsEntitiesLoadsPicturesAndHandsOnTheTappedOne() throws Exception {
        TestSupport.startSite();
        Context context = RuntimeEnvironment.getApplication();
        String[] images = {"http://m.ali213.net/img/1.png", "http://127.0.0.1:1/none.png", "x"};
        List<GonglueEntity> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GonglueEntity e = new GonglueEntity();
            e.setTitle("title" + i);
            e.setDesc("desc" + i);
            e.setTimeStr("time" + i);
            e.setImage(images[i]);
            data.add(e);
        }
        GonglueAdapter adapter = new GonglueAdapter();
        List<GonglueEntity> tapped = new ArrayList<>();
        adapter.j0((a, view, position) -> tapped.add(adapter.T(position)));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 1));
        list.setAdapter(adapter);
        adapter.f0(data);

        List<View> items = new ArrayList<>();
        items(list, items);
        assertEquals(3, items.size());
        for (int i = 0; i < 3; i++) {
            View item = items.get(i);
            assertEquals("title" + i, ((TextView) item.findViewById(R.id.title)).getText().toString());
            assertEquals("desc" + i, ((TextView) item.findViewById(R.id.desc)).getText().toString());
            assertEquals("time" + i, ((TextView) item.findViewById(R.id.time)).getText().toString());
        }
        items.get(1).performClick();
        assertEquals(Collections.singletonList(data.get(1)), tapped);

        ImageView loaded = items.get(0).findViewById(R.id.iv);
        ImageView failed = items.get(1).findViewById(R.id.iv);
        Drawable placeholder = loaded.getDrawable();
        Drawable failedPlaceholder = failed.getDrawable();
        assertNotNull(failedPlaceholder);
        TestSupport.waitUntil(() -> loaded.getDrawable() != placeholder);
        assertTrue(loaded.getDrawable() instanceof BitmapDrawable);
        assertSame(failedPlaceholder, failed.getDrawable());
    }
}
