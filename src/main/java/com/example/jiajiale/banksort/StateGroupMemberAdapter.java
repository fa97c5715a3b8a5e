/*
 * Lists StateBean rows in a ListView and shows the sort letter above the first row of each letter.
 * A row counts as first when a scan from the top finds no earlier row with the same first letter,
 * so the headers mark groups only when the list is already sorted, as PinyinsComparator does.
 * Sections are the character codes of the first letters.
 */
package com.example.jiajiale.banksort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.StateBean;

import java.util.List;

/**
 * ListView adapter of countries and regions sorted by sort letter. The first row of each letter
 * shows the letter above it.
 */
public class StateGroupMemberAdapter extends BaseAdapter implements SectionIndexer {
    private List<StateBean> list;
    private Context mContext;

    public StateGroupMemberAdapter(Context mContext, List<StateBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView supplies one and inflates only when there is
        // none.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.state_member_item, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.catalog);
        TextView tvTitle = convertView.findViewById(R.id.title);
        // With sort letters "A", "A", "B", row 1 gives section 65 and first position 0, so its
        // header hides; row 2 gives 66 and first position 2, so its header shows.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(list.get(position).getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvTitle.setText(list.get(position).getLabel());
        return convertView;
    }

    /**
     * Returns the character code of the first sort letter, e.g. "B" gives 66; an empty sort letter
     * throws.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * The first position whose sort letter is the given one, or -1.
     */
    public int getPositionForSection(int section) {
        // A linear scan, so each call costs up to one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        // No row starts with that letter.
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
