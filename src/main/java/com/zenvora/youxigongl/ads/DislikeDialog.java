/*
 * Custom dislike dialog for express ads. It turns the ad's DislikeInfo into a flat list of filter
 * words, shows one centred text row per word, and on a tap dismisses itself and hands the word to
 * a FilterListener. AdManager builds one per banner, sets a listener that clears the banner
 * container, and gives it to the ad through setDislikeDialog. The getLayoutId and
 * getTTDislikeListViewIds overrides name the layout and the list view id for the SDK base class.
 */
package com.zenvora.youxigongl.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.ys.zhushouys.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    private FilterListener callback;
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * 递归扁平化过滤项
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> words) {
        // Works depth-first: a word with second-level options is replaced by the leaves of those
        // options and is not listed itself, so [A, B{B1, B2}, C] becomes [A, B1, B2, C]. A null
        // list yields an empty one, so filterWords is never null.
        List<FilterWord> result = new ArrayList<>();
        if (words != null) {
            for (FilterWord word : words) {
                if (word.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    result.add(word);
                }
            }
        }
        return result;
    }

    public void setFilterListener(FilterListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById returns null if dlg_dislike_custom lacks this id, and setAdapter would then
        // throw.
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs. If reading the item throws,
                // the listener still fires, with null.
                dismiss();
                if (callback != null) {
                    FilterWord word = null;
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable t) {
                        // 取不到条目时回调 null
                    }
                    callback.onFilterSelected(word);
                }
            }
        });
    }

    public void setPersonalizationCallback(PersonalizationListener listener) {
        // 空实现
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord word = (FilterWord) getItem(position);

            // Builds a new TextView for every row without reusing convertView; the padding is in
            // pixels.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(word.getName());

            return textView;
        }
    }

    /**
     * Receives the tapped leaf word, or null when it could not be read; AdManager's implementation
     * ignores the word.
     */
    public interface FilterListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public interface PersonalizationListener {
    }
}
