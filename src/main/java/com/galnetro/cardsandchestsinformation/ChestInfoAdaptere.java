/*
 * Binds a list of Chest objects to a RecyclerView, one chestcard row per chest. MyViewHolder looks
 * up each row's views once, when the row is created. onBindViewHolder then copies the chest's text
 * into those views and decodes its image from the app's assets on every bind. Any failure while
 * binding finishes the activity that owns the context.
 */
package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

class ChestInfoAdaptere extends RecyclerView.Adapter<ChestInfoAdaptere.MyViewHolder> {
    Context context;
    /**
     * The caller's list itself is kept and read by position, so getItemCount and binding follow
     * whatever it holds.
     */
    private ArrayList<Chest> chests;
    private LayoutInflater inflater;
    /**
     * The context has to be an AppCompatActivity, because the error path in onBindViewHolder casts
     * it to one.
     */
    public ChestInfoAdaptere(Context context, ArrayList<Chest> results) {
        this.context=context;
        chests=results;

        inflater=LayoutInflater.from(context);
    }

    @Override
    public ChestInfoAdaptere.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating from the parent's context keeps the row's theme the same as the
        // RecyclerView's.
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chestcard,viewGroup,false);
        return new ChestInfoAdaptere.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChestInfoAdaptere.MyViewHolder myviewholder, int i) {
        try {
            // Each chests.get(i) call reads the same element; i runs from 0 to getItemCount() - 1.
            myviewholder.title.setText(chests.get(i).getTitle());
            myviewholder.arena.setText(chests.get(i).getArena());
            myviewholder.totalgold.setText(chests.get(i).getTotalgold());
            myviewholder.totalcards.setText(chests.get(i).getTotalcards());
            myviewholder.unlocktime.setText(chests.get(i).getUnlocktime());
            myviewholder.minepic.setText(chests.get(i).getMinepic());
            myviewholder.minleg.setText(chests.get(i).getMinleg());
            myviewholder.minrare.setText(chests.get(i).getMinrare());
            myviewholder.gemunlockcost.setText(chests.get(i).getGemunlockcost());
            // chest image is loaded from the app's assets
            InputStream ims = context.getAssets().open(chests.get(i).getImage());
            // A null source name is passed; the whole image is decoded on every bind, and nothing
            // is cached between binds.
            Drawable d = Drawable.createFromStream(ims, null);
            // The stream is closed right after decoding, because the Drawable no longer needs it.
            ims.close();
            myviewholder.image.setImageDrawable(d);

        }
        catch(Exception e)
        {
            ((AppCompatActivity)context).finish();
        }





    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot in the list, not a particular chest.
        return position;
    }

    @Override
    public int getItemCount() {
        // results must not be null, since its size is read here directly.
        return chests.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout root;
        TextView title;
        TextView totalcards;
        TextView totalgold;
        TextView unlocktime;
        TextView minrare;
        TextView minepic;
        TextView minleg;
        TextView gemunlockcost;
        TextView arena;
        ImageView image;

        public MyViewHolder(View convertView) {
            super(convertView);

            // Each findViewById runs once per row here, not on every bind, so onBindViewHolder
            // only sets values.
            root=(RelativeLayout)convertView.findViewById(R.id.root);
            title=(TextView) convertView.findViewById(R.id.title);
            arena=(TextView) convertView.findViewById(R.id.arena);
            totalcards=(TextView) convertView.findViewById(R.id.totalcards);
            totalgold=(TextView) convertView.findViewById(R.id.totalgold);
            unlocktime=(TextView) convertView.findViewById(R.id.unlocktime);
            minepic=(TextView) convertView.findViewById(R.id.minepic);
            minrare=(TextView) convertView.findViewById(R.id.minrare);
            minleg=(TextView) convertView.findViewById(R.id.minleg);
            gemunlockcost=(TextView) convertView.findViewById(R.id.gemunlockcost);
            image=(ImageView) convertView.findViewById(R.id.image);
        }


    }

}
