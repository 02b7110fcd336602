/*
 * Binds LoginActivity's views for ButterKnife. The constructor finds the four views by id in the
 * source view, casts them into the activity's fields, and routes clicks on the login button and
 * the Azure AD layout to onViewClicked through debouncing listeners. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.privitix.useatharidwar.screens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginClickView;

  private View llBtnAzureADClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the source, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llBtnAzureAD, "field 'llBtnAzureAD' and method 'onViewClicked'");
    target.llBtnAzureAD = Utils.castView(view, R.id.llBtnAzureAD, "field 'llBtnAzureAD'", LinearLayout.class);
    llBtnAzureADClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.edtUserName = null;
    target.edtPassword = null;
    target.llBtnAzureAD = null;

    // Clearing the listeners keeps the views from holding on to the activity through these
    // anonymous classes.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    llBtnAzureADClickView.setOnClickListener(null);
    llBtnAzureADClickView = null;
  }
}
