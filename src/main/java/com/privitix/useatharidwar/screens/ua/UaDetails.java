/*
 * Loads one audit record and shows it on a details screen. On creation the views are bound, the
 * "audit_id" extra is read from the launching intent, and the record is requested from the server.
 * A "success" reply stores the record in myObservation and fills the labels and the image. Rows
 * for a missing remark, contractor or employee are hidden. An "invalid" reply opens the logout
 * alert from BaseActivity. A progress dialog opens before the request and is closed by both
 * callbacks, and onDestroy cancels the call if it is still pending.
 */
package com.privitix.useatharidwar.screens.ua;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.UC_UA_Module.Uc_Ua_Details;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UaDetails extends BaseActivity {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.llEmployeeName)
    LinearLayout llEmployeeName;
    @BindView(R.id.tvEmployeeName)
    TextView tvEmployeeName;
    @BindView(R.id.tvAssignedTo)
    TextView tvAssignedTo;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.llContracterName)
    LinearLayout llContracterName;
    @BindView(R.id.tvContractedName)
    TextView tvContractedName;
    @BindView(R.id.tvRemark)
    TextView tvAuditRemark;
    @BindView(R.id.tvStatus)
    TextView tvAuditStatus;
    @BindView(R.id.llAuditRemark)
    LinearLayout llAuditRemark;
    /**
     * Holds the record from the last successful reply; setViewData reads it, so it must be
     * assigned before that call.
     */
    Uc_Ua_Details myObservation;
    /**
     * The detail call, cancelled when the screen is destroyed so that its answer never reaches it.
     */
    Call<CommonResponse<Uc_Ua_Details>> detailCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_detail);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout that was just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If the launching intent has no "audit_id" extra, getStringExtra gives null, and that
        // null is sent as the id.
        if (getIntent()!=null)
            getDetails(getIntent().getStringExtra("audit_id"));
    }

    @Override
    protected void onDestroy() {
        if (detailCall != null)
            detailCall.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.ivHome)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only ivHome is wired to this handler by @OnClick, so the check matches every current
        // call; it stops other views from navigating back if more ids are added later.
        if (id == R.id.ivHome) {
            onBackPressed();
        }
    }

    private void setViewData() {
        // The placeholder and the error image are the same drawable, so the view shows no_image
        // while loading and also when the image URL is null or fails to load.
        RequestOptions options
                = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);

        // The remark, contractor and employee rows are hidden when their value is null or empty.
        // The status, assigned-to and location labels keep their layout text instead.
        if (!TextUtils.isEmpty(myObservation.getAuditRemark())){
            tvAuditRemark.setText(myObservation.getAuditRemark());
        }else {
            llAuditRemark.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(myObservation.getAuditStatusName())){
            tvAuditStatus.setText(myObservation.getAuditStatusName());
        }

        if (!TextUtils.isEmpty(myObservation.getAuditContractorName())){
            tvContractedName.setText(myObservation.getAuditContractorName());
        }else {
            llContracterName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(myObservation.getAuditEmployeeName())){
            tvEmployeeName.setText(myObservation.getAuditEmployeeName());
        }else {
            llEmployeeName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(myObservation.getAuditedBy())){
            tvAssignedTo.setText(myObservation.getAuditedBy());
        }

        if (!TextUtils.isEmpty(myObservation.getLocation_name())){
            tvLocation.setText(myObservation.getLocation_name());
        }

        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(myObservation.getAuditImage())
                .into(ivSelect);
    }
    private void getDetails(String audit_id) {

        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(this,getResources().getString(R.string.please_wait));
        detailCall = apiInterface.getUcUaDetail(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(),audit_id);
        detailCall.enqueue(new Callback<CommonResponse<Uc_Ua_Details>>() {
            @Override
            public void onResponse(Call<CommonResponse<Uc_Ua_Details>> call, Response<CommonResponse<Uc_Ua_Details>> response) {

                // The dialog opened at the start of getDetails is closed first, on every response
                // path.
                StaticData.isProgressCancle();
                    // Only a non-null body with status "success" fills the screen. Any other
                    // status, or a reply without a body, leaves the layout unchanged and shows no
                    // message.
                    if(response.body() != null && response.body().getStatus().equals("success")){
                        myObservation = response.body().getResponse();
                        setViewData();
                    }else if(response.body() != null && response.body().getStatus().equals("invalid")){
                        makeAlertForLogout(response.body().getMessage());
                    }
            }

            @Override
            public void onFailure(Call<CommonResponse<Uc_Ua_Details>> call, Throwable t) {
                // This is also reached when onDestroy cancels the call; only the dialog is closed.
                StaticData.isProgressCancle();
            }
        });


    }
}
