/*
 * Shows an editable list of audit questions that the caller hands over with updateList and reads
 * back with getList. The caller's own QuestionResp objects are edited in place. Each holder's
 * bindData builds a score spinner whose first entry is a placeholder, followed by min..max. A pick
 * is turned back into a score, stored on the question, and reported to IClickListener with the row
 * position. A single remark watcher per holder writes the trimmed text to the question the holder
 * last bound, so boundPos must be current before the remark text is set.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.QuestionResp;

import java.util.ArrayList;

/**
 * Lists the audit questions; each row lets the user pick a score between the question's min and
 * max range and type a remark, both written back into the QuestionResp items. A score of 0 means
 * unanswered.
 */
public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private IClickListener iClickListener;
    /**
     * Starts empty, so getItemCount is valid before updateList. Later the reference is replaced,
     * never copied.
     */
    private ArrayList<QuestionResp> mList = new ArrayList<>();

    public QuestionAdapter(Context context, IClickListener iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter for rows to redraw.
     */
    public void updateList(ArrayList<QuestionResp> list) {
        this.mList = list;
    }

    /**
     * Returns the same list the rows write into, so it carries every score and remark entered so
     * far.
     */
    public ArrayList<QuestionResp> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_five_s_question, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null passed to updateList counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Receives the adapter position of a row whose score just changed, called after the new score
     * is already stored on the question.
     */
    public interface IClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestionTitle, tvQuestionNote;
        Spinner spinnerScore;
        EditText edtRemark;
        /**
         * Holders are recycled across positions. The remark watcher is created once in the
         * constructor and reads this field to find the question it should update.
         */
        int boundPos;

        ViewHolder(View itemView) {
            super(itemView);
            tvQuestionTitle = itemView.findViewById(R.id.tvQuestionTitle);
            tvQuestionNote = itemView.findViewById(R.id.tvQuestionNote);
            spinnerScore = itemView.findViewById(R.id.spinnerScore);
            edtRemark = itemView.findViewById(R.id.edtRemark);
            // One watcher per holder, writing to whichever question the holder shows now.
            edtRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Also runs when bindData calls setText, which writes the question's own
                    // remark back trimmed. A null remark comes back as an empty string.
                    mList.get(boundPos).setTaskRemark(s.toString().trim());
                }
            });
        }

        void bindData(final int pos) {
            // Must be set before edtRemark.setText at the end of this method, because the watcher
            // fired by that call reads boundPos.
            boundPos = pos;
            final QuestionResp question = mList.get(pos);
            tvQuestionTitle.setText(context.getString(R.string.queTitle, String.valueOf(pos + 1), question.getQuestionName()));
            tvQuestionNote.setVisibility(TextUtils.isEmpty(question.getQuestionNote()) ? View.GONE : View.VISIBLE);
            tvQuestionNote.setText(question.getQuestionNote());

            // The lowest score offered is 1, even if the question's min range is 0 or negative,
            // because 0 is reserved for unanswered.
            final int min = Math.max(1, question.getQuestionMinRange());
            ArrayList<String> scores = new ArrayList<>();
            // Index 0 is the placeholder, so score s sits at index s - min + 1. For min 1 and max
            // 5 the entries are the placeholder, then 1 to 5.
            scores.add("Select Score");
            for (int i = min; i <= question.getQuestionMaxRange(); i++) {
                scores.add(String.valueOf(i));
            }
            // Cleared before setAdapter and setSelection so that the previous listener, still tied
            // to the question this holder showed before, cannot fire during this row's setup.
            spinnerScore.setOnItemSelectedListener(null);
            ArrayAdapter<String> scoreAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, scores);
            scoreAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerScore.setAdapter(scoreAdapter);
            int score = question.getAudit_range_score();
            // Example with min 1: a stored score of 3 selects index 3, and a score of 0 or a score
            // below min selects the placeholder. The false argument skips the selection animation.
            spinnerScore.setSelection(score == 0 || score < min ? 0 : score - min + 1, false);
            spinnerScore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Inverse of the mapping above. With min 2, index 4 gives 2 + 4 - 1 = 5. The
                    // placeholder gives 0, meaning unanswered.
                    int picked = position == 0 ? 0 : min + position - 1;
                    // A spinner can report its current selection without a user tap, for example
                    // after layout. This check stops that from storing a value or calling the
                    // listener when nothing changed.
                    if (picked != question.getAudit_range_score()) {
                        question.setAudit_range_score(picked);
                        iClickListener.onItemClick(pos);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            edtRemark.setText(question.getTaskRemark());
        }
    }
}
