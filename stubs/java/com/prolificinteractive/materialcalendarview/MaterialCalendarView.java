// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive, threetenbp API), which cannot be
// had here (only 1.x is served): a small month view usable from XML layouts. A header with
// previous/next arrows and the month's name, a row of weekday names, then the month's days in
// weeks. Tapping a day selects it (one day at a time) and tells the listener; decorators' spans are
// put on the labels of the days they choose.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private static final int CELL_HEIGHT_DP = 40;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private final TextView title;
    private final LinearLayout weeks;
    private final int selectionColor;
    private YearMonth month = YearMonth.now();
    private CalendarDay selectedDay;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * Attributes from the layout go to LinearLayout only, and none of the mcv_ attributes are read
     * here, such as mcv_selectionColor or mcv_firstDayOfWeek, unlike the real view, which applies
     * them.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedValue accent = new TypedValue();
        selectionColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : Color.LTGRAY;

        LinearLayout header = new LinearLayout(context);
        TextView previous = cell("<");
        // Months change only through these arrows here, while the real view also pages between
        // months by swiping.
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        title = cell("");
        ((LayoutParams) title.getLayoutParams()).weight = 5f;
        TextView next = cell(">");
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        header.addView(previous);
        header.addView(title);
        header.addView(next);
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekDays.addView(cell(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault())));
        }
        addView(weekDays);

        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        showMonth(month);
    }

    /**
     * Selecting a day replaces the previous selection; the listener is not told.
     */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            selectedDay = day;
        } else if (day != null && day.equals(selectedDay)) {
            selectedDay = null;
        }
        showMonth(month);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        showMonth(month);
    }

    private void showMonth(YearMonth shown) {
        month = shown;
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        weeks.removeAllViews();
        int blanks = (month.atDay(1).getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        // Only the weeks the month spans are laid out, so the height varies from four to six rows:
        // 5 blanks and 31 days give (5 + 31 + 6) / 7 * 7 = 42 cells, six rows. The real view keeps
        // six rows unless dynamic height is turned on.
        int cells = (blanks + month.lengthOfMonth() + 6) / 7 * 7;
        LinearLayout week = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                weeks.addView(week);
            }
            int dayOfMonth = i - blanks + 1;
            if (dayOfMonth < 1 || dayOfMonth > month.lengthOfMonth()) {
                week.addView(cell(""));
            } else {
                week.addView(dayCell(CalendarDay.from(month.atDay(dayOfMonth))));
            }
        }
    }

    private TextView dayCell(CalendarDay day) {
        LocalDate date = day.getDate();
        SpannableString label = new SpannableString(String.valueOf(date.getDayOfMonth()));
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        for (Object span : facade.getSpans()) {
            label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView cell = cell("");
        cell.setText(label);
        if (day.equals(selectedDay)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(selectionColor);
            cell.setBackground(circle);
            cell.setTextColor(Color.WHITE);
        }
        cell.setOnClickListener(v -> {
            selectedDay = day;
            showMonth(month);
            if (listener != null) {
                listener.onDateSelected(this, day, true);
            }
        });
        return cell;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        int height = (int) (CELL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new LayoutParams(0, height, 1f));
        cell.setGravity(Gravity.CENTER);
        // Room under the label for decorators' dots.
        cell.setPadding(0, 0, 0, height / 5);
        cell.setText(text);
        return cell;
    }
}
