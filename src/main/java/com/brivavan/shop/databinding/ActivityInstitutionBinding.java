/*
 * Gives typed access to the view tree of R.layout.activity_institution: a LinearLayout root and
 * six LinearLayout children looked up by ID. The two inflate methods build the tree and hand it to
 * bind, while bind alone can wrap a tree inflated elsewhere. bind checks the children in a fixed
 * order and throws at the first one it cannot find, so an instance exists only when all six were
 * found. Every field is final and set once by the private constructor, and getRoot returns the
 * root the children were found under.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityInstitutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckWard;

  @NonNull
  public final LinearLayout llDishesPlan;

  @NonNull
  public final LinearLayout llMedicationPlan;

  @NonNull
  public final LinearLayout llMedicationRecord;

  @NonNull
  public final LinearLayout llNursingRecord;

  @NonNull
  public final LinearLayout llPgRecord;

  /**
   * Reached only from bind after all six lookups returned non-null views, so each argument here is
   * already checked.
   */
  private ActivityInstitutionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckWard, @NonNull LinearLayout llDishesPlan,
      @NonNull LinearLayout llMedicationPlan, @NonNull LinearLayout llMedicationRecord,
      @NonNull LinearLayout llNursingRecord, @NonNull LinearLayout llPgRecord) {
    this.rootView = rootView;
    this.llCheckWard = llCheckWard;
    this.llDishesPlan = llDishesPlan;
    this.llMedicationPlan = llMedicationPlan;
    this.llMedicationRecord = llMedicationRecord;
    this.llNursingRecord = llNursingRecord;
    this.llPgRecord = llPgRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done by the next step instead, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ll_check_ward;
      LinearLayout llCheckWard = ViewBindings.findChildViewById(rootView, id);
      if (llCheckWard == null) {
        break missingId;
      }

      id = R.id.ll_dishes_plan;
      LinearLayout llDishesPlan = ViewBindings.findChildViewById(rootView, id);
      if (llDishesPlan == null) {
        break missingId;
      }

      id = R.id.ll_medication_plan;
      LinearLayout llMedicationPlan = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationPlan == null) {
        break missingId;
      }

      id = R.id.ll_medication_record;
      LinearLayout llMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationRecord == null) {
        break missingId;
      }

      id = R.id.ll_nursing_record;
      LinearLayout llNursingRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNursingRecord == null) {
        break missingId;
      }

      id = R.id.ll_pg_record;
      LinearLayout llPgRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPgRecord == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityInstitutionBinding((LinearLayout) rootView, llCheckWard, llDishesPlan,
          llMedicationPlan, llMedicationRecord, llNursingRecord, llPgRecord);
    }
    // getResourceName returns the full package:id/name form. If ll_dishes_plan is absent, for
    // example, the message ends with id/ll_dishes_plan, and any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
