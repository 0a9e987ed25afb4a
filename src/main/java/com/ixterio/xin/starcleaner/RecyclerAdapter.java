/*
 * Binds each CacheInfo in the shared vector to a row showing its icon, name and cache size, and
 * reports row clicks to a MyItemClickListener. The adapter itself is the click listener of every
 * row: it stores the row's position as the view tag at bind time and reads it back on click. Only
 * the listener set through setOnItemClickListener hears about clicks.
 */
package com.ixterio.xin.starcleaner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>implements View.OnClickListener {

    private Context context;
    private Vector<CacheInfo> vector;
    public RecyclerAdapter(Context context, Vector<CacheInfo> vector){
        this.context=context;
        this.vector=vector;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        //注册监听
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 点击时通过tag取位置
        holder.itemView.setTag(position);
        holder.s_iamge.setImageDrawable(vector.get(position).getIcon());
        holder.s_name.setText(vector.get(position).getName());
        // Shows the raw number with no unit; appending to an empty string turns the value into
        // text, since setText with a bare int would look up a string resource.
        holder.s_size.setText(vector.get(position).getCacheSize()+"");
    }
    @Override
    public int getItemCount() {
        return vector.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView s_name;
        private ImageView s_iamge;
        private TextView s_des;
        private TextView s_size;
        public MyViewHolder(View itemView) {
            super(itemView);
            s_name = itemView.findViewById(R.id.s_name);
            s_iamge = itemView.findViewById(R.id.s_iamge);
            s_des = itemView.findViewById(R.id.s_des);
            s_size = itemView.findViewById(R.id.s_zize);
        }
        @Override
        public void onClick(View v) {
        }
    }
    MyItemClickListener myItemClickListener;
    public void setOnItemClickListener(MyItemClickListener listener){
        this.myItemClickListener = listener;
    }
    @Override
    public void onClick(View v) {
        if(myItemClickListener!=null){
            // The tag holds the bound position as an Integer, so position 3 becomes "3" and parses
            // back to 3; with no listener set, a click is ignored.
            myItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }
}
