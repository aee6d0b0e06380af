/*
 * Contact form screen that gathers a name, contact number, email and notes and hands them to a
 * ContactUsPresenter. The presenter reports the outcome back through the IContactView callbacks.
 * init must run before any click, since it creates the presenter that onSubmitClicked uses.
 * Validation happens in the presenter. This class only marks fields, shows a toast or shows the
 * success dialog when the presenter calls back.
 */
package sg.talbenia.dealers.ui.forms.contact_us

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.TextFields

@EActivity(resName = "activity_contact_us")
open class ContactUsActivity : BaseActivity(), IContactView {

    /**
     * Created in init, so it stays null until the views are bound.
     */
    private var presenter: ContactUsPresenter? = null

    @ViewById(resName = "editName")
    @JvmField
    var editName: TextFields? = null

    @ViewById(resName = "editContactNo")
    @JvmField
    var editContactNo: TextFields? = null

    @ViewById(resName = "editEmail")
    @JvmField
    var editEmail: TextFields? = null

    @ViewById(resName = "editNotes")
    @JvmField
    var editNotes: TextFields? = null

    @AfterViews
    fun init() {
        title!!.setText(R.string.side_contact_us)
        // When there is no toolbar, the action bar setup is skipped and only the title text is
        // set.
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        presenter = ContactUsPresenter(this)
    }

    @Click(resName = ["btnSubmit"])
    fun onSubmitClicked() {
        // All four texts must be non-null for a submission to happen. If any is null, the click
        // does nothing and no error is shown. Empty strings still go through, so the presenter can
        // report them as missing.
        editName!!.text?.let { name ->
            editContactNo!!.text?.let { contactNo ->
                editEmail!!.text?.let { email ->
                    editNotes!!.text?.let { notes ->
                        presenter!!.submitNotes(name,
                                contactNo,
                                email,
                                notes)

                    }
                }
            }
        }
    }

    /**
     * Every empty field gets its own error, not just the first one, and the toast is shown in
     * every case.
     */
    override fun showMissingInformation() {
        if (TextUtils.isEmpty(editName!!.text)) {
            editName!!.error = getString(R.string.required)
        }

        if (TextUtils.isEmpty(editContactNo!!.text)) {
            editContactNo!!.error = getString(R.string.required)
        }

        if (TextUtils.isEmpty(editEmail!!.text)) {
            editEmail!!.error = getString(R.string.required)
        }

        if (TextUtils.isEmpty(editNotes!!.text)) {
            editNotes!!.error = getString(R.string.required)
        }
        Toast.makeText(this, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
    }

    override fun showInvalidContactNo() {
        editContactNo!!.error = getString(R.string.error_invalid_phone)
    }

    override fun showInvalidEmail() {
        editEmail!!.error = getString(R.string.error_invalid_email)
    }

    override fun onSubmissionSuccess() {
        // The dialog cannot be cancelled, so its button is the only way out, and that button
        // closes the whole screen as well.
        val dialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_success, true)
                .cancelable(false)
                .build()
        val successImg = dialog.findViewById(R.id.success_img) as ImageView
        successImg.setImageResource(R.mipmap.ic_congratulation)
        val title = dialog.findViewById(R.id.title) as TextView
        title.setText(R.string.success_contact_us)
        val desc = dialog.findViewById(R.id.desc) as TextView
        desc.setText(R.string.success_contact_us_desc)
        val backHomeBtn = dialog.findViewById(R.id.back_home_btn) as TextView
        backHomeBtn.setText(R.string.back_to_home)
        backHomeBtn.setOnClickListener({
            dialog.dismiss()
            finish()
        })
        dialog.show()
    }
}
