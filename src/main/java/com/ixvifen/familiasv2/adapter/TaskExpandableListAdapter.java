/*
 * Feeds a pinned-section list of homework tasks grouped under date headers. add flattens incoming
 * tasks into one list of Element rows and inserts a header row the first time each Fecha appears.
 * getView draws type 0 rows as pinned date headers and type 1 rows as task rows. mParents records
 * which dates already have a header and must stay in step with mItems; clear keeps them in step by
 * emptying both.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Tareas;
import com.ixvifen.familiasv2.utils.DateHelper;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class TaskExpandableListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Flat display list that mixes header rows and task rows; a row's list index is its adapter
     * position.
     */
    private List<Element> mItems = new ArrayList<>();
    /**
     * Dates that already own a header row, used only to avoid adding a header twice.
     */
    private List<String> mParents = new ArrayList<>();

    public TaskExpandableListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void add(List<Tareas.Tarea> items) {
        // Copying the input means later changes to the caller's list cannot disturb the loop.
        List<Tareas.Tarea> mListFetch = new ArrayList<>(items);
        if (!mListFetch.isEmpty()) {
            if (mItems == null) return;
            for (Tareas.Tarea task : mListFetch) {
                if (task == null) {
                    continue;
                }
                // A header is added only the first time a date is seen, so tasks must arrive
                // grouped by Fecha. For dates A, B, A, the third task lands after B's header, not
                // under A's.
                if (!mParents.contains(task.Fecha)) {
                    mParents.add(mParents.size(), task.Fecha);
                    mItems.add(mItems.size(), new Element(task.Fecha));
                }
                mItems.add(mItems.size(), new Element(task));
            }
            // Runs once per non-empty batch; an empty batch changes nothing and sends no
            // notification.
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Returns early when the list is already empty, so an empty list triggers no refresh.
        if (mItems == null || mItems.isEmpty()) return;
        mParents.clear();
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they do not stay the same for a task across add or clear.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        Element item = mItems.get(position);
        return item.type;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two Element types: 0 for headers and 1 for tasks.
        return 2;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view passed in for reuse is not used.
        View rowView = null;
        Element item = mItems.get(position);
        if (item.type == 0) {
            rowView = mLayoutInflater.inflate(R.layout.task_group_item, viewGroup, false);

            String title = item.title;
            LocalDate date = DateHelper.getLocalDate(title);
            LocalDate currentDate = DateTime.now().toLocalDate();
            String text = DateHelper.getDateInText(title, mContext);

            // Relative labels replace the formatted date. A header for today shows the
            // R.string.hoy text, one day ahead shows mañana and one day back shows ayer; any other
            // date keeps the DateHelper text.
            if (date.isEqual(currentDate)){
                text = mContext.getResources().getString(R.string.hoy);
            } else if(date.isEqual(currentDate.plusDays(1))){
                text = mContext.getResources().getString(R.string.mañana);
            } else if(date.isEqual(currentDate.minusDays(1))){
                text = mContext.getResources().getString(R.string.ayer);
            }

            TextView tvGroup = rowView.findViewById(R.id.tv_date);
            tvGroup.setText(text);


        } else {
            // The type label is uppercased and bracketed before the subject, so type "examen" with
            // subject "Historia" shows "[EXAMEN] Historia".
            rowView = mLayoutInflater.inflate(R.layout.task_child_item, viewGroup, false);
            ((TextView) rowView.findViewById(R.id.tv_type_subject)).setText("[" +
                    item.tarea.NombreTipoTarea.toUpperCase() + "] " + item.tarea.NombreMateria);
            ((TextView) rowView.findViewById(R.id.tv_task_name)).setText(item.tarea.NombreTarea);
            setTaskCompleted(rowView, item.tarea.Realizada);
            setTaskViewed(rowView, item.tarea.VisualizadaPorElUsuario);
            // INVISIBLE rather than GONE keeps the space for the icon, so the row layout is the
            // same whether or not the task has an attachment.
            rowView.findViewById(R.id.img_attached_file).setVisibility(item.tarea.TieneAdjunto ? View.VISIBLE : View.INVISIBLE);
            // Storing the task on the row view lets code that holds only the view get its Tarea
            // back.
            rowView.setTag(item.tarea);
        }
        return rowView;
    }

    private void setTaskCompleted(View view, boolean isCompleted){
        // Completed tasks get the green marker and the completed text colour, pending ones the
        // pink marker and the other colour; both colours apply to the type-and-subject line.
        int taskImgSrc = isCompleted ? R.drawable.recibos_marca_verde : R.drawable.recibos_marca_rosa;
        FamiliasGlide.with(mContext).load(taskImgSrc).into(((ImageView) view.findViewById(R.id.img_marker)));

        int colorId = isCompleted ? R.color.task_color_completed : R.color.task_color_no_completed;
        int color = ContextCompat.getColor(mContext, colorId);
        ((TextView) view.findViewById(R.id.tv_type_subject)).setTextColor(color);

    }

    private void setTaskViewed(View view, boolean isViewed){
        // Unviewed tasks stand out with a tinted background and a bold task name in the unread
        // colour; viewed ones get white and normal weight.
        int bgColorId = isViewed ? android.R.color.white : R.color.task_color_no_viewed_bg;
        view.setBackgroundColor(ContextCompat.getColor(mContext, bgColorId));

        TextView tvTaskName = view.findViewById(R.id.tv_task_name);
        tvTaskName.setTypeface(null, isViewed ? Typeface.NORMAL: Typeface.BOLD);
        int textColorId = isViewed ? R.color.notice_read_text_color: R.color.notice_no_read_text_color;
        tvTaskName.setTextColor(ContextCompat.getColor(mContext, textColorId));
    }


    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only date headers stay pinned to the top while the list scrolls.
        return viewType == 0;
    }

    @Override
    public boolean isEnabled(int i) {
        // Headers cannot be clicked; only task rows are enabled.
        return getItemViewType(i) == 1;
    }

    /**
     * A row is either a header (title set, tarea null) or a task (tarea set, title null), and type
     * tells the two apart.
     */
    public class Element {
        public int type;
        public String title;
        public Tareas.Tarea tarea;

        Element(String item) {
            title = item;
            type = 0;
        }

        Element(Tareas.Tarea item) {
            tarea = item;
            type = 1;
        }
    }

}
