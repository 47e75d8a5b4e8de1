/*
 * RecyclerView adapter listing time strings for a picker. Each row shows one string. The row equal
 * to selectedTime is drawn in the accent color with lines above and below it, and the others are
 * grey with no lines. A tap plays a click sound and passes the tapped string to the optional
 * SelectTimeInterface listener.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.List;

public class SelectTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> times;
    private String selectedTime;
    private SelectTimeInterface listener;
    /**
     * times and selectedTime must be non-null: getItemCount sizes the list from times, and binding
     * calls equals on selectedTime.
     */
    public SelectTimeAdapter(Context context, List<String> times, String selectedTime) {
        this.context = context;
        this.times = times;
        this.selectedTime = selectedTime;
        inflater = LayoutInflater.from(context);
    }
    public void setListener(SelectTimeInterface listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return times.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimeViewHolder) {
            String time = times.get(position);
            TimeViewHolder itemHolder = (TimeViewHolder) holder;
            LayoutUtil.adapterView4RL(itemHolder.timeText, 0, 60);

            LayoutUtil.adapterTextSize(itemHolder.timeText, 40);

            itemHolder.timeText.setText(time);
            // Matching is by string equality, so if times holds the same string twice, both rows
            // are highlighted.
            if (selectedTime.equals(time)) {
                itemHolder.timeText.setTextColor(context.getResources().getColor(R.color.pc_blue_color));
                itemHolder.topLine.setVisibility(View.VISIBLE);
                itemHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                // Both branches set color and line visibility, because a recycled holder may still
                // carry the selected styling from an earlier row.
                itemHolder.timeText.setTextColor(0xffCBCBCB);
                itemHolder.topLine.setVisibility(View.GONE);
                itemHolder.bottomLine.setVisibility(View.GONE);
            }

            // The listener is read at click time, so one set after binding still receives taps.
            // The adapter never updates selectedTime itself, so the highlight does not move on
            // tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBSoundUtil.get().playClickSound();
                    if (listener != null) {
                        listener.selectTime(time);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeViewHolder(inflater.inflate(R.layout.item_selecttime, parent, false));
    }

    /**
     * Caches the text and the two divider lines from item_selecttime; findViewById gives null if
     * an id is absent there.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        View topLine;
        View bottomLine;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            topLine = itemView.findViewById(R.id.pop_top_lin);
            bottomLine = itemView.findViewById(R.id.pop_bottom_lin);
        }
    }
}
