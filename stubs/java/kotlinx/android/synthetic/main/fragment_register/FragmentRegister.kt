// Stand-in for the kotlin-android-extensions plugin's generated accessors: the views of layout fragment_register.
package kotlinx.android.synthetic.main.fragment_register

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.joanzapata.iconify.widget.IconTextView
import com.kl.klapp.mine.R
import com.kl.klapp.mine.widgets.PwdInputBoxView

val Activity.mAccountEt: EditText get() = findViewById<EditText>(R.id.mAccountEt)!!
val Activity.mClearAccountTv: IconTextView get() = findViewById<IconTextView>(R.id.mClearAccountTv)!!
val Activity.mIdentifyCodeEt: EditText get() = findViewById<EditText>(R.id.mIdentifyCodeEt)!!
val Activity.mIdentifyCodeIv: ImageView get() = findViewById<ImageView>(R.id.mIdentifyCodeIv)!!
val Activity.mVerifyCodeEdt: EditText get() = findViewById<EditText>(R.id.mVerifyCodeEdt)!!
val Activity.mSendVerifyCodeTv: TextView get() = findViewById<TextView>(R.id.mSendVerifyCodeTv)!!
val Activity.mInputBoxView: PwdInputBoxView get() = findViewById<PwdInputBoxView>(R.id.mInputBoxView)!!
val Activity.mLoginTv: TextView get() = findViewById<TextView>(R.id.mLoginTv)!!
val Activity.mRegisterProtocolTv: TextView get() = findViewById<TextView>(R.id.mRegisterProtocolTv)!!
val Activity.mRegisterPrivacyTv: TextView get() = findViewById<TextView>(R.id.mRegisterPrivacyTv)!!
