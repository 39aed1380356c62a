/*
 * Custom dislike dialog for the ad SDK. The constructor flattens the DislikeInfo filter words into
 * one list, and onCreate shows them in the layout's TTDislikeListView through FilterWordAdapter. A
 * tap dismisses the dialog and passes the chosen word to the FilterWordListener, which must be set
 * before the tap to receive it.
 */
package tai.problem.solving.ads;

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
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import tai.problem.solving.R;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterWordListener listener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // filterWords is never null, because flattenFilterWords returns a new list even when given
        // null.
        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Replaces each word that has second-level options with those options, recursively, so only
     * leaf words are listed: for [A with options B and C, D] the result is [B, C, D].
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> words = new ArrayList<>();
        if (filterWords != null)
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    words.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    words.add(filterWord);
                }
            }
        return words;
    }

    public void setFilterWordListener(FilterWordListener listener) {
        this.listener = listener;
    }


    public void setShowListener(ShowListener listener) {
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
        // Names the one list view in dlg_dislike_custom that holds the filter words.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener runs, and it also closes when no listener
                // is set.
                DislikeDialog.this.dismiss();
                if (DislikeDialog.this.listener != null) {
                    FilterWord filterWord = null;
                    // If the item cannot be cast to FilterWord, the listener still runs and
                    // receives null.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {
                    }
                    DislikeDialog.this.listener.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int i) {
            return filterWords == null ? null : filterWords.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FilterWord filterWord = (FilterWord) getItem(i);
            TextView textView = new TextView(DislikeDialog.this.getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }

    /**
     * Receives the tapped word, or null when the list item could not be read as a FilterWord.
     */
    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface ShowListener {
    }
}
