/*
 * On create, the screen reads the module id, the title and an optional schedule id from the
 * intent. It starts the question fetch and the plant fetch, and wires the plant and location
 * spinners so that each choice empties and refetches the level below it. Fetched questions are
 * turned into views at run time, and four parallel lists record, in display order, each question's
 * id, section id, radio group and reason field; doSubmit walks them by index. A photo from the
 * camera or the gallery goes through ImageEditActivity, and the edited file's URI is kept for
 * upload. doSubmit checks the answers and then plant and location, posts everything as multipart
 * parts, and closes the screen only on a "success" status.
 */
package com.privitix.useatharidwar.screens.dca;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.Dca_Question_List_Model;
import com.privitix.useatharidwar.model.Dca_Question_List_Root_Model;
import com.privitix.useatharidwar.model.Dca_Question_Section_Model;
import com.privitix.useatharidwar.model.LocationPojo;
import com.privitix.useatharidwar.model.PlantModel;
import com.privitix.useatharidwar.model.SubLocationPojo;
import com.privitix.useatharidwar.ui.imageeditor.ImageEditActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.Constant;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the DCA questions of one module: each question, grouped by section, is Ok or Not Ok,
 * and a Not Ok answer needs a reason. Plant, location and sub-location, a description and an
 * optional photo go with it to dca/insert. Per-question values are sent as '####'-joined strings
 * in question order: dca_que holds "Ok" or the reason (what DcaDetailActivity shows as answers),
 * dca_answer_ok holds "Ok" or "Not Ok".
 */
public class DcaQuestionsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These also serve as the radio button labels, so the text getAnswer returns and the submitted
     * values are the same strings.
     */
    private static final String OK = "Ok";
    private static final String NOT_OK = "Not Ok";

    private LinearLayout mLinearMain, ll_record;
    private Spinner sp_plant, sp_location, sp_sub_location;
    private EditText edt_description;
    private ImageView iv_img;

    /**
     * mScheduleId starts as "" so the part sent to dca/insert is never null; mModuleId is null if
     * the intent has no "id".
     */
    private String mModuleId, mScheduleId = "";
    /**
     * One entry per question, in the order shown: its ids, its answer group and its reason field.
     */
    private final List<String> mQuestionIds = new ArrayList<>();
    /**
     * Kept in step with mQuestionIds: addQuestionViews is the only place that appends to the four
     * lists, and it always appends to them together, so their sizes stay equal.
     */
    private final List<String> mSectionIds = new ArrayList<>();
    private final List<RadioGroup> mAnswerGroups = new ArrayList<>();
    private final List<EditText> mReasonEdits = new ArrayList<>();

    /**
     * Each list keeps a placeholder at index 0, so a spinner position indexes its list directly.
     */
    private List<PlantModel.Root> mPlantList = new ArrayList<>();
    private List<LocationPojo.Root> mLocationList = new ArrayList<>();
    private List<SubLocationPojo.Root> mSubLocationList = new ArrayList<>();
    /**
     * Null until an edited photo returns under request 213; while it is null, no image part is
     * sent.
     */
    private Uri selectedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dca_questions);

        mLinearMain = findViewById(R.id.mLinearMain);
        ll_record = findViewById(R.id.ll_record);
        sp_plant = findViewById(R.id.sp_plant);
        sp_location = findViewById(R.id.sp_location);
        sp_sub_location = findViewById(R.id.sp_sub_location);
        edt_description = findViewById(R.id.edt_description);
        iv_img = findViewById(R.id.iv_img);
        Button btn_submit = findViewById(R.id.btn_submit);
        findViewById(R.id.ivHome).setOnClickListener(this);
        iv_img.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Has_Name"));
        mModuleId = getIntent().getStringExtra("id");
        // Only the schedule screen sends a schedule id; a DCA started from the module list sends "".
        if (getIntent().getStringExtra("schedule_id") != null) {
            mScheduleId = getIntent().getStringExtra("schedule_id");
        }

        // Passes a new ArrayList because setLocationList inserts its placeholder into the list it
        // receives. Position 0 is the placeholder, so choosing it only empties the locations and
        // fetches nothing.
        sp_plant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                setLocationList(new ArrayList<>());
                if (position > 0) {
                    // mPlantList holds the placeholder at index 0 as well, so the spinner position
                    // indexes it directly.
                    locationListApi(mPlantList.get(position).getPlantId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same rule one level down: any location change empties the sub-locations, and
                // only a real location fetches new ones.
                setSubLocationList(new ArrayList<>());
                if (position > 0) {
                    subLocationListApi(mLocationList.get(position).getLocationId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Both requests run at the same time; the loading indicator is started only for the
        // question list.
        questionListApi();
        plantListApi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHome:
                onBackPressed();
                break;
            case R.id.iv_img:
                selectImage();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    private void questionListApi() {
        showLoading();
        apiClient.Get_DCA_Question_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), mModuleId)
                .enqueue(new Callback<Dca_Question_List_Root_Model>() {
                    @Override
                    public void onResponse(Call<Dca_Question_List_Root_Model> call, Response<Dca_Question_List_Root_Model> response) {
                        // Called on every response before the status is examined.
                        handleApiError(response);
                        // Questions are built only for a success with a non-empty section list.
                        // "invalid" goes to the logout alert, and anything else, including a null
                        // body or an empty list, shows the no-record view.
                        if (response.body() != null && response.body().getStatus().equals("success")
                                && response.body().getRoot() != null && !response.body().getRoot().isEmpty()) {
                            addQuestionViews(response.body().getRoot());
                        } else if (response.body() != null && response.body().getStatus().equals("invalid")) {
                            makeAlertForLogout(response.body().getMessage());
                        } else {
                            ll_record.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Dca_Question_List_Root_Model> call, Throwable t) {
                        handleApiError(t);
                        ll_record.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Adds a header per named section, then each question with its Ok / Not Ok choice and a reason
     * field that shows only for Not Ok. Questions are numbered across sections.
     */
    private void addQuestionViews(List<Dca_Question_Section_Model> sections) {
        // The dimension is converted to pixels once and reused for every header and question
        // padding.
        int padding = getResources().getDimensionPixelSize(R.dimen._10sdp);
        // Counts across all sections: sections of 3 and 2 questions number them Que:1) through
        // Que:5).
        int number = 0;
        for (Dca_Question_Section_Model section : sections) {
            // A section without a name gets no header, so its questions follow the previous
            // section's questions directly.
            if (!TextUtils.isEmpty(section.getSectionName())) {
                TextView header = new TextView(this);
                header.setPadding(padding, padding, padding, padding);
                header.setText(section.getSectionName());
                mLinearMain.addView(header);
            }
            for (Dca_Question_List_Model question : section.getSectionQuestion()) {
                number++;
                TextView tvQuestion = new TextView(this);
                tvQuestion.setPadding(padding, padding, padding, 0);
                tvQuestion.setText("Que:" + number + ") " + question.getQuestionName());
                mLinearMain.addView(tvQuestion);

                RadioGroup group = new RadioGroup(this);
                group.setOrientation(RadioGroup.HORIZONTAL);
                // Ok is added first and Not Ok second; getAnswer relies on this child order.
                for (String answer : new String[]{OK, NOT_OK}) {
                    RadioButton button = new RadioButton(this);
                    // Each button gets its own generated id so that getCheckedRadioButtonId can
                    // identify it.
                    button.setId(View.generateViewId());
                    button.setText(answer);
                    group.addView(button);
                }
                mLinearMain.addView(group);

                EditText edtReason = new EditText(this);
                edtReason.setHint("Reason");
                edtReason.setVisibility(View.GONE);
                mLinearMain.addView(edtReason);
                // The lambda captures this question's own reason field, so each group toggles only
                // its own field. Switching back to Ok hides the field but keeps its text, which
                // doSubmit ignores for Ok answers.
                group.setOnCheckedChangeListener((radioGroup, checkedId) ->
                        edtReason.setVisibility(getAnswer(radioGroup).equals(NOT_OK) ? View.VISIBLE : View.GONE));

                // Appended right after the views, so index i in every list is the i-th question on
                // screen.
                mQuestionIds.add(question.getQuestionId());
                mSectionIds.add(section.getSectionId());
                mAnswerGroups.add(group);
                mReasonEdits.add(edtReason);
            }
        }
    }

    /**
     * "Ok" or "Not Ok" for the checked button, "" when none is checked.
     */
    private String getAnswer(RadioGroup group) {
        // With nothing checked, the checked id is -1, findViewById(-1) gives null and indexOfChild
        // returns -1, which maps to "". Index 0 maps to Ok and 1 to Not Ok, following the order
        // the buttons were added.
        int index = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        return index == 0 ? OK : index == 1 ? NOT_OK : "";
    }

    private void plantListApi() {
        apiClient.Get_Plant_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id())
                .enqueue(new Callback<PlantModel>() {
                    @Override
                    public void onResponse(Call<PlantModel> call, Response<PlantModel> response) {
                        // Starts empty so that a non-success answer still gets a spinner holding
                        // only the placeholder.
                        List<PlantModel.Root> list = new ArrayList<>();
                        if (response.body() != null && response.body().getStatus().equals("success")
                                && response.body().getRoot() != null) {
                            list = response.body().getRoot();
                        }
                        PlantModel.Root root = new PlantModel.Root();
                        root.setPlantName("Select Plant");
                        // The placeholder goes into the returned list itself, which moves the real
                        // plants to positions 1 through n to match the spinner.
                        list.add(0, root);
                        mPlantList = list;
                        List<String> names = new ArrayList<>();
                        for (PlantModel.Root plant : mPlantList) {
                            names.add(plant.getPlantName());
                        }
                        sp_plant.setAdapter(getNameAdapter(names));
                    }

                    @Override
                    public void onFailure(Call<PlantModel> call, Throwable t) {
                        // On failure the plant spinner has no adapter, so its selected position is
                        // -1 and doSubmit stops at the plant check.
                        handleApiError(t);
                    }
                });
    }

    private void locationListApi(String plantId) {
        apiClient.Get_Location(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), plantId)
                .enqueue(new Callback<LocationPojo>() {
                    @Override
                    public void onResponse(Call<LocationPojo> call, Response<LocationPojo> response) {
                        // A non-success answer leaves the placeholder-only list that the plant
                        // listener already set.
                        if (response.body() != null && response.body().getStatus().equals("success")
                                && response.body().getRoot() != null) {
                            setLocationList(response.body().getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationPojo> call, Throwable t) {
                        handleApiError(t);
                    }
                });
    }

    /**
     * Always prepends the placeholder, so an empty input gives a one-entry list.
     */
    private void setLocationList(List<LocationPojo.Root> list) {
        LocationPojo.Root root = new LocationPojo.Root();
        root.setLocationName("Select Location");
        list.add(0, root);
        mLocationList = list;
        List<String> names = new ArrayList<>();
        for (LocationPojo.Root location : mLocationList) {
            names.add(location.getLocationName());
        }
        // A new adapter resets the spinner's selection, so any earlier location choice is lost.
        sp_location.setAdapter(getNameAdapter(names));
    }

    private void subLocationListApi(String locationId) {
        apiClient.Get_Sub_Location(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), locationId)
                .enqueue(new Callback<SubLocationPojo>() {
                    @Override
                    public void onResponse(Call<SubLocationPojo> call, Response<SubLocationPojo> response) {
                        if (response.body() != null && response.body().getStatus().equals("success")
                                && response.body().getRoot() != null) {
                            setSubLocationList(response.body().getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<SubLocationPojo> call, Throwable t) {
                        handleApiError(t);
                    }
                });
    }

    /**
     * Same as setLocationList; choosing a sub-location stays optional at submit time.
     */
    private void setSubLocationList(List<SubLocationPojo.Root> list) {
        SubLocationPojo.Root root = new SubLocationPojo.Root();
        root.setSubLocationName("Select Sub Location");
        list.add(0, root);
        mSubLocationList = list;
        List<String> names = new ArrayList<>();
        for (SubLocationPojo.Root subLocation : mSubLocationList) {
            names.add(subLocation.getSubLocationName());
        }
        sp_sub_location.setAdapter(getNameAdapter(names));
    }

    private ArrayAdapter<String> getNameAdapter(List<String> names) {
        // The closed spinner uses simple_spinner_item and the open list uses
        // simple_spinner_dropdown_item, both platform layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void selectImage() {
        // The tapped index decides the action: 0 opens the camera, 1 opens the gallery, and
        // anything else dismisses the dialog.
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        new AlertDialog.Builder(this)
                .setTitle("Add Photo!")
                .setItems(items, (dialog, item) -> {
                    if (item == 0) {
                        // With no output URI set, ACTION_IMAGE_CAPTURE returns only a small bitmap
                        // in the "data" extra, which the 211 branch saves to a file.
                        startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), 211);
                    } else if (item == 1) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        // A chooser lets the user pick the app; the picked item's URI returns as
                        // the result data that 212 reads.
                        startActivityForResult(Intent.createChooser(intent, "Select File"), 212);
                    } else {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 211 is the camera thumbnail, 212 a gallery pick; both go through ImageEditActivity (213),
     * whose result is the photo that is uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result does nothing, and any earlier photo stays selected.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 211:
                if (data.getExtras() != null && data.getExtras().get("data") != null) {
                    // The thumbnail is written as a JPEG at quality 100 into the app's external
                    // pictures folder, named by the current time in milliseconds.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If writing fails, the editor is not started and no new photo is chosen.
                        return;
                    }
                    startActivityForResult(new Intent(this, ImageEditActivity.class)
                            .putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(file).toString()), 213);
                }
                break;
            case 212:
                if (data.getData() != null) {
                    // The gallery URI is passed on as it is; only camera shots need writing to a
                    // file first.
                    startActivityForResult(new Intent(this, ImageEditActivity.class)
                            .putExtra("EXTRA_EDIT_PICTURE_URI", data.getData().toString()), 213);
                }
                break;
            case 213:
                // The editor's result URI replaces any earlier photo and is previewed in the image
                // view.
                selectedImageUri = Uri.parse(data.getStringExtra("EXTRA_EDIT_FILE_URI"));
                Glide.with(this).load(selectedImageUri).into(iv_img);
                break;
        }
    }

    private void doSubmit() {
        // When no question views exist, because the fetch failed or returned none, nothing can be
        // sent.
        if (mAnswerGroups.isEmpty()) {
            showToast("No questions to submit");
            return;
        }
        StringBuilder que = new StringBuilder(), answerOk = new StringBuilder();
        // Walks the questions in display order and stops at the first one that is unanswered or is
        // Not Ok without a reason, so nothing is sent until every row is valid.
        for (int i = 0; i < mAnswerGroups.size(); i++) {
            String answer = getAnswer(mAnswerGroups.get(i));
            String reason = mReasonEdits.get(i).getText().toString().trim();
            if (answer.isEmpty()) {
                showToast("Please answer all questions");
                return;
            }
            if (answer.equals(NOT_OK) && reason.isEmpty()) {
                showToast("Please enter the reason for each Not Ok answer");
                return;
            }
            // No separator comes before the first entry: answers Ok, Not Ok with reason "leak",
            // then Ok give que "Ok####leak####Ok" and answerOk "Ok####Not Ok####Ok".
            String separator = i == 0 ? "" : "####";
            que.append(separator).append(answer.equals(OK) ? OK : reason);
            answerOk.append(separator).append(answer);
        }
        // Checked only after all the answers pass, so question errors are reported first. Position
        // 0 is the placeholder, and -1 means the spinner has no adapter.
        if (sp_plant.getSelectedItemPosition() <= 0) {
            showToast("Please select plant");
            return;
        }
        if (sp_location.getSelectedItemPosition() <= 0) {
            showToast("Please select location");
            return;
        }
        // The sub-location is optional: position 0, or a spinner with no adapter, sends an empty
        // string.
        String subLocation = sp_sub_location.getSelectedItemPosition() > 0
                ? mSubLocationList.get(sp_sub_location.getSelectedItemPosition()).getSubLocationName() : "";

        MultipartBody.Part image = null;
        if (selectedImageUri != null) {
            // The part needs a File, so the content URI is first turned into a file path through
            // StaticData.
            File file = new File(StaticData.getRealPathFromUri(this, selectedImageUri));
            // Sent as the part "dca_image" under the file's own name; with no photo, null is
            // passed, which Retrofit leaves out of the request.
            image = MultipartBody.Part.createFormData("dca_image", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }

        showLoading();
        // The argument order must match the Dca_Insert declaration. Plant, location and
        // sub-location are sent by name, not id, and the section and question ids are joined with
        // the same "####", so index i lines up with que and answerOk.
        apiClient.Dca_Insert(
                StaticData.toRequestBody(ApplicationClass.preference.get_user_id()),
                StaticData.toRequestBody(Constant.app_id),
                StaticData.toRequestBody(que.toString()),
                StaticData.toRequestBody(mPlantList.get(sp_plant.getSelectedItemPosition()).getPlantName()),
                StaticData.toRequestBody(mLocationList.get(sp_location.getSelectedItemPosition()).getLocationName()),
                StaticData.toRequestBody(subLocation),
                StaticData.toRequestBody(edt_description.getText().toString().trim()),
                StaticData.toRequestBody(TextUtils.join("####", mSectionIds)),
                StaticData.toRequestBody(TextUtils.join("####", mQuestionIds)),
                StaticData.toRequestBody(mModuleId),
                StaticData.toRequestBody(answerOk.toString()),
                StaticData.toRequestBody(mScheduleId),
                ApplicationClass.preference.get_Authorization(),
                image).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                handleApiError(response);
                // An error response has no body, so handleApiError above is all the handling it
                // gets.
                if (response.body() == null) {
                    return;
                }
                try {
                    // The raw body is parsed by hand. A missing "status" throws a JSONException
                    // that is caught below, while optString gives "" for a missing "message".
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.getString("status");
                    if (status.equals("success")) {
                        showToast(jsonObject.optString("message"));
                        // finish() runs without setResult, so an activity that started this one
                        // for a result receives RESULT_CANCELED.
                        finish();
                    } else if (status.equals("invalid")) {
                        makeAlertForLogout(jsonObject.getString("message"));
                    } else {
                        showToast(jsonObject.optString("message"));
                    }
                } catch (IOException | JSONException e) {
                    // An unreadable body is only printed, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure leaves the form filled in, so the user can submit again.
                handleApiError(t);
            }
        });
    }
}
