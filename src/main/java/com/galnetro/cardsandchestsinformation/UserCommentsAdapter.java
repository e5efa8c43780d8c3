/*
 * Binds a list of UserComments to rows of the commentview layout, each row showing a name and its
 * comment. getView reuses recycled rows: the two TextViews are looked up once for each inflated
 * row and kept in a ViewHolder stored as the row's tag, so later binds only set the text.
 */
package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class UserCommentsAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    private ArrayList<UserComments> comments;

    public UserCommentsAdapter(Context context, ArrayList<UserComments> commentList) {

        this.context = context;
        comments = commentList;
        inflater = LayoutInflater.from(context);

    }

    static class ViewHolder {
        TextView username;
        TextView comment;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since UserComments items carry no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {

            // Inflated with a null parent, so layout parameters on the row's root in the XML are
            // not resolved against the ListView.
            convertView = inflater.inflate(R.layout.commentview, null);
            holder = new ViewHolder();

            holder.username = (TextView) convertView
                    .findViewById(R.id.Cusername);
            holder.comment = (TextView) convertView
                    .findViewById(R.id.cusercomment);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.username.setText(comments.get(position).getName());
        holder.comment.setText(comments.get(position).getComment());

        return convertView;
    }

}
