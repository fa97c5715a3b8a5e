/*
 * ListView adapter for a letter-grouped city list. Each row shows a city name, a check icon when
 * the city is selected, and a letter header on the first row of each letter group. Grouping
 * compares the first character of each bean's sort letters, so each group gets exactly one header
 * only when the list is ordered by those letters. updateListView swaps in a new list and redraws
 * it.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.CityStateBean;

import java.util.List;

public class CityCheckMemberAdapter extends BaseAdapter implements SectionIndexer {

    private List<CityStateBean> list = null;
    private Context mContext;

    public CityCheckMemberAdapter(Context mContext, List<CityStateBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<CityStateBean> list) {
        // The new list replaces the old reference outright. notifyDataSetChanged then makes the
        // ListView call getCount and getView again.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {

        return list.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    /**
     * Reuses convertView and its tagged ViewHolder when the ListView supplies one, and inflates
     * the item layout only for new rows.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final CityStateBean mcontent = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_check_member_item, null);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.checkcity = convertView.findViewById(R.id.check_city);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A row shows its letter header only if it is the first index in its section. For example,
        // sort letters A, A, B give headers on rows 0 and 2.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mcontent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // The check icon's visibility follows isIscheck on every bind, so recycled rows reset.
        if (list.get(position).isIscheck()) {
            viewHolder.checkcity.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkcity.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).getName());

        return convertView;

    }


    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView checkcity;
    }


    /**
     * The section is the char code of the first sort letter, so 'B' gives 66.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans linearly and returns the first index whose upper-cased first sort letter equals
     * section, or -1 when none matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
