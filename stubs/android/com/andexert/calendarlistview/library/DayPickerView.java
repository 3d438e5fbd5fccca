// Stand-in for com.andexert.calendarlistview.library.DayPickerView (CalendarListview, not served by the registry).
// Lists every day from the first of the current month to the end of the controller's last year,
// one row each; tapping a row reports that day to the controller.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context) {
        super(context);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Here every day becomes a plain text row, whereas the CalendarListview library's view draws a
     * calendar grid for each month.
     */
    public void setController(DatePickerController controller) {
        List<Calendar> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.YEAR) <= controller.getMaxYear()) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                Calendar c = days.get(position);
                ((TextView) holder.itemView).setText(c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR));
                holder.itemView.setOnClickListener(v -> controller.onDayOfMonthSelected(
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
            }

            @Override
            public int getItemCount() {
                return days.size();
            }
        });
    }
}
