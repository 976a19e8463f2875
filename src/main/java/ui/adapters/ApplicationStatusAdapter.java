/*
 * Shows a list of benefit applications, newest id first, with each row's text, colours and visible
 * parts chosen from its status code. The constructor sorts and reverses the caller's list in place
 * and keeps that same list, which ObservationClickListener later reads by position. Each bind also
 * gives the row a DetailToggleListener, which owns a fresh expand flag, and an
 * ObservationClickListener that opens the follow-up screen for an observed application.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.models.ApplicationStatus;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

import app.ui.util.AppUtils;
import app.ui.util.LanguageUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApplicationStatusAdapter extends RecyclerView.Adapter {

    /**
     * Must be an ActivityApplicationStatus when the resubmit button is used, because
     * ObservationClickListener casts it to that type.
     */
    public Context context;
    public List<ApplicationStatus.APPS> applications;

    public ApplicationStatusAdapter(List<ApplicationStatus.APPS> applications, Context context) {
        // The sort and reverse change the caller's list itself; for example, ids 3, 1, 2 become 1,
        // 2, 3 and then 3, 2, 1, so higher ids are listed first.
        Collections.sort(applications, ApplicationIdComparator.INSTANCE);
        Collections.reverse(applications);
        this.applications = applications;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type uses the same layout, because viewType is ignored here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_application_status, parent, false);
        return new ApplicationStatusViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final ApplicationStatusViewHolder holder = (ApplicationStatusViewHolder) viewHolder;

        String language = LanguageUtils.getLanguage(context);

        holder.statusText.setText(applications.get(i).getApplication_status());

        // Codes handled below: 0 means in progress, -2 shows red with the rejection text, -1 shows
        // green with the resubmit option, and any other code shows the acceptance text.
        int status = applications.get(i).getApplication_status_code();

        // Alternate rows are striped; for example, position 3 gives 3 % 2 == 1 and takes
        // listItemColor, while position 4 stays white.
        if ((i % 2) == 1) {
            holder.itemCard.setCardBackgroundColor(context.getResources().getColor(R.color.listItemColor));
        } else {
            holder.itemCard.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }


        // The title comes from the Urdu field only when the language is exactly "ur"; any other
        // language falls back to English.
        if (LanguageUtils.getLanguage(context).equals("ur")) {
            holder.titleText.setText(applications.get(i).getBenefit_title_urdu());
        } else {
            holder.titleText.setText(applications.get(i).getBenefit_title_eng());
        }

        String date = applications.get(i).getApplication_date();
        holder.statusText.setText(applications.get(i).getApplication_status());

        // Stays empty for status 0; the other branches fill it in before it is written to
        // infoText.
        String applicationDetail = "";

        // Status code 0 means in progress: the date and the level text are shown, and the detail
        // button and status label are hidden.
        if (status == 0) {

            if (language.equals("ur")) {
                // For Urdu the date is passed through AppUtils.reformatDate with the two patterns
                // before it is shown.
                date = AppUtils.reformatDate("dd-MM-yyyy", "yyyy-MM-dd", date);
            }
            holder.dateText.setText(AppUtils.getStringResource(context, "application_date") + date);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            // Example: status text "In Progress" with level "2" shows "In Progress : 2".
            holder.levelText.setText(applications.get(i).getApplication_status() + " : " + applications.get(i).getInprogress_level());

        } else {

            holder.levelText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.VISIBLE);

            // This rejection text is the default, and only the accepted branch below replaces it.
            applicationDetail = AppUtils.getStringResource(context, "general") + " " + applications.get(i).getApplication_no() + " " + AppUtils.getStringResource(context, "rejected_1");

            // For -2, only the colour is set here; dateText is not written in this branch.
            if (status == -2) {
                holder.statusText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
            } else {
                if (language.equals("ur")) {
                    date = AppUtils.reformatDate("dd-MM-yyyy", "yyyy-MM-dd", date);

                }

                // The trailing newline puts the approval date, when present, on its own line.
                date = AppUtils.getStringResource(context, "application_date") + date + "\n";

                // This compares with the literal text "null", not with a null reference; only then
                // is the approval date appended.
                if (applications.get(i).getApplication_date().equals("null")) {
                    String approvalDate = applications.get(i).getApproval_date();
                    if (language.equals("ur")) {
                        approvalDate = AppUtils.reformatDate("dd-MM-yyyy", "yyyy-MM-dd", approvalDate);
                    }
                    date += AppUtils.getStringResource(context, "approval_date") + approvalDate;
                }

                holder.dateText.setText(date);


                if (status == -1) {
                    holder.statusText.setTextColor(context.getResources().getColor(android.R.color.holo_green_light));

                    // show resubmit button
                    if (applications.get(i).getObservation_type() != null) {
                        holder.resubmitButton.setVisibility(View.VISIBLE);

                        if (applications.get(i).getObservation_type().equals("1")) {
                            holder.fileInfoText.setText(R.string.updateWorkerDetail);
                        } else if (applications.get(i).getObservation_type().equals("2")) {
                            holder.fileInfoText.setText(R.string.updateDocument);
                        } else if (applications.get(i).getObservation_type().equals("3")) {
                            holder.fileInfoText.setText(R.string.uploadProfileSubmitDocs);
                        }
                    }
                } else {
                    // The accepted text joins the application number, approved amount and bank
                    // account number between the localised fragments, separated by single spaces.
                    applicationDetail = AppUtils.getStringResource(context, "general") + " " + applications.get(i).getApplication_no() + " " + AppUtils.getStringResource(context, "accepted_1") + " " + applications.get(i).getApproved_amount() + " " + AppUtils.getStringResource(context, "accepted_2") + " " + applications.get(i).getBank_account_no() + " " + AppUtils.getStringResource(context, "accepted_3");
                    holder.statusText.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                }
            }
            holder.infoText.setText(applicationDetail);


        }

        // A new flag starting at false is made on every bind and is held only by this row's
        // DetailToggleListener, so the first tap after a bind shows the detail panel.
        final AtomicBoolean state = new AtomicBoolean(false);
        holder.buttonLayout.setOnClickListener(new DetailToggleListener(state, holder));

        // The listener is attached even when the button is hidden; it captures the bound index i,
        // not the holder's later position.
        holder.resubmitButton.setOnClickListener(new ObservationClickListener(this, i));

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type.
        return position;
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    /**
     * Holds the row's views, found once by id; the two CardView lookups are cast, so those ids
     * must be CardViews in the layout.
     */
    public class ApplicationStatusViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView titleText, statusText, dateText, detailText, infoText, fileInfoText, levelText;
        public LinearLayout buttonLayout;
        public CardView itemCard, infoLayout;
        public ImageView arrowIcon;
        public RelativeLayout resubmitButton;

        public ApplicationStatusViewHolder(View itemView) {
            super(itemView);

            this.arrowIcon = itemView.findViewById(R.id.itemArrow);
            this.titleText = itemView.findViewById(R.id.textTitle);
            this.statusText = itemView.findViewById(R.id.textApplicationStatus);
            this.dateText = itemView.findViewById(R.id.textApplicationDate);
            this.levelText = itemView.findViewById(R.id.textApplicationLevel);
            this.resubmitButton = itemView.findViewById(R.id.btnReSubmit);
            this.detailText = itemView.findViewById(R.id.textViewDetail);
            this.infoText = itemView.findViewById(R.id.textInfo);
            this.fileInfoText = itemView.findViewById(R.id.textFileInfo);
            this.itemCard = (CardView) itemView.findViewById(R.id.itemBg);
            this.infoLayout = (CardView) itemView.findViewById(R.id.infoLay);
            this.buttonLayout = itemView.findViewById(R.id.buttonLay);


        }

    }

}
