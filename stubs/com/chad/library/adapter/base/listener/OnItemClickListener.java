/*
 * Replacement for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base), which no
 * registry serves: the members the app calls, written from those callers over RecyclerView.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
