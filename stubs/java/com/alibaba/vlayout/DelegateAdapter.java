/*
 * Stand-in for com.alibaba.vlayout (a repackaged copy of Alibaba's vlayout that no registry serves
 * under this package): one RecyclerView adapter made of sections, each its own Adapter with a
 * LayoutHelper that gives its columns on the VirtualLayoutManager.
 */
package com.alibaba.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        /** Called after onBindViewHolder with the item's position in the whole list. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    /** Which section makes the views of each view type (types are shared when consistent). */
    private final SparseArray<Adapter> makers = new SparseArray<>();
    /**
     * Only whole-list changes are passed on; a section's item or range notifications are dropped,
     * whereas vlayout forwards them shifted by the section's start.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    /**
     * hasConsistItemType is ignored: all sections share one view-type space, and the first section
     * asked for a type makes its views, whereas vlayout keeps each section's types apart when the
     * flag is false.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int section = section(position);
                return section < 0 ? VirtualLayoutManager.SPANS : VirtualLayoutManager.SPANS / Math.min(VirtualLayoutManager.SPANS, helpers.get(section).getSpanCount());
            }
        });
    }

    public void setAdapters(List<Adapter> sections) {
        for (Adapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        helpers.clear();
        for (Adapter adapter : sections) {
            adapters.add(adapter);
            helpers.add(adapter.onCreateLayoutHelper());
            adapter.registerAdapterDataObserver(observer);
        }
        notifyDataSetChanged();
    }

    /** The section that holds this position, or -1. */
    private int section(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                return i;
            }
            position -= count;
        }
        return -1;
    }

    private int start(int section) {
        int start = 0;
        for (int i = 0; i < section; i++) {
            start += adapters.get(i).getItemCount();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        return start(adapters.size());
    }

    @Override
    public int getItemViewType(int position) {
        int section = section(position);
        Adapter adapter = adapters.get(section);
        int type = adapter.getItemViewType(position - start(section));
        if (makers.get(type) == null) {
            makers.put(type, adapter);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return makers.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int section = section(position);
        int local = position - start(section);
        adapters.get(section).onBindViewHolder(holder, local);
        adapters.get(section).onBindViewHolderWithOffset(holder, local, position);
    }
}
