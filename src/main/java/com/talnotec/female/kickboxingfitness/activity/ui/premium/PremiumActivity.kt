/*
 * Shows a premium purchase screen. onCreate inflates the layout, looks up every required view and
 * throws on the first one it cannot find, then packs them into PremiumBinding and
 * ContentPremiumBinding. Clicks on the plan layouts or the action button set the view model's
 * selectedPlan and start a purchase. LiveData observers for memberState, selectedPlan and messages
 * then update selection, listeners and message text. attachBaseContext picks the locale before any
 * view exists, and leaving by back or the home arrow returns RESULT_OK with the current premium
 * flag.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.premium

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.databinding.PremiumBinding
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.databinding.ContentPremiumBinding
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import com.talnotec.female.kickboxingfitness.billing.PremiumViewModel
import java.util.Locale

class PremiumActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * These three fields are assigned only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException; onBackPressed depends on premiumHelper being set.
     */
    lateinit var premiumHelper: AppSettings
    lateinit var binding: PremiumBinding
    lateinit var viewModel: PremiumViewModel
    override fun attachBaseContext(newBase: Context) {
        // A stored value is used only when it is longer than two characters, and then only its
        // first two are kept, e.g. "en_US" becomes "en". An empty or two-letter value such as "de"
        // falls through to the device default language.
        val language = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "")!!
        super.attachBaseContext(
            LocaleHelper.wrap(
                newBase,
                if (language.isNotEmpty() && language.length > 2
                ) language.substring(0, 2) else Locale.getDefault().language
            )
        )
    }

    /**
     * Plan numbers map as 0 to monthly (footerView), 1 to yearly (autoMetadata) and 2 to left time
     * (titleView); the selectedPlan observer in onCreate highlights using the same numbers.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.monthly_plan_layout -> {
                // The plan is stored before the purchase starts so the highlight updates and the
                // action button can repeat the same choice later.
                viewModel.selectedPlan.value = 0
                viewModel.startSubscription(this, "hazard.premium.member.monthly")
            }
            R.id.yearly_plan_layout -> {
                viewModel.selectedPlan.value = 1
                viewModel.startSubscription(this, "hazard.premium.member.yearly")
            }
            R.id.left_time_plan_layout -> {
                viewModel.selectedPlan.value = 2
                viewModel.startLeftTimePurchase(this, "hazard.premium.member.left.time")
            }
            // The action button reuses the last stored plan. Any value other than 2 or 0,
            // including null before any plan was tapped, takes the final branch.
            R.id.action_button -> if (viewModel.selectedPlan.value == 2)
                viewModel.startLeftTimePurchase(this, "hazard.premium.member.left.time")
            else if (viewModel.selectedPlan.value == 0)
                viewModel.startSubscription(this, "hazard.premium.member.monthly")
            else
                viewModel.startLeftTimePurchase(this, "hazard.premium.member.yearly")
            // Unlike onBackPressed, this finishes without setting a result.
            R.id.close_view -> finish()
        }
    }

    /**
     * The Nothing return type lets this sit on the right of ?: so each lookup yields a non-null
     * view. The message names the resource through getResourceName.
     */
    private fun missingView(parent: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its views, failing on the first missing one
        val rootView = layoutInflater.inflate(2131558452, null, false)
        // The result is discarded; the lookup only checks that the view exists. The same holds for
        // the other lookups that are not assigned.
        ViewBindings.findChildViewById<AppBarLayout>(rootView, 2131361912)
            ?: missingView(rootView, 2131361912)
        val actionButton = ViewBindings.findChildViewById<Button>(rootView, R.id.action_button)
            ?: missingView(rootView, R.id.action_button)
        // The nested lookups below search under contentView, so their IDs must sit inside it, not
        // merely somewhere in rootView.
        val contentView = ViewBindings.findChildViewById<View>(rootView, 2131362038)
            ?: missingView(rootView, 2131362038)
        val leftTimeIcon = ViewBindings.findChildViewById<ImageView>(contentView, 2131362249)
            ?: missingView(contentView, 2131362249)
        val monthlyIcon = ViewBindings.findChildViewById<ImageView>(contentView, 2131362251)
            ?: missingView(contentView, 2131362251)
        val yearlyIcon = ViewBindings.findChildViewById<ImageView>(contentView, 2131362272)
            ?: missingView(contentView, 2131362272)
        val leftTimePlanLayout = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.left_time_plan_layout)
            ?: missingView(contentView, R.id.left_time_plan_layout)
        val monthlyPlanLayout = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.monthly_plan_layout)
            ?: missingView(contentView, R.id.monthly_plan_layout)
        val yearlyPlanLayout = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.yearly_plan_layout)
            ?: missingView(contentView, R.id.yearly_plan_layout)
        ViewBindings.findChildViewById<TextView>(contentView, 2131362732)
            ?: missingView(contentView, 2131362732)
        val labelView = ViewBindings.findChildViewById<TextView>(contentView, 2131362799)
            ?: missingView(contentView, 2131362799)
        val leftTimePriceView = ViewBindings.findChildViewById<TextView>(contentView, 2131362872)
            ?: missingView(contentView, 2131362872)
        val monthlyPriceView = ViewBindings.findChildViewById<TextView>(contentView, 2131362878)
            ?: missingView(contentView, 2131362878)
        val yearlyPriceView = ViewBindings.findChildViewById<TextView>(contentView, 2131362955)
            ?: missingView(contentView, 2131362955)
        val content = ContentPremiumBinding()
        content.leftTimeIcon = leftTimeIcon
        content.monthlyIcon = monthlyIcon
        content.yearlyIcon = yearlyIcon
        // titleView holds the left-time layout, footerView the monthly one and autoMetadata the
        // yearly one. The observers and click listeners below depend on this mapping.
        content.titleView = leftTimePlanLayout
        content.footerView = monthlyPlanLayout
        content.autoMetadata = yearlyPlanLayout
        content.labelView = labelView
        content.leftTimePriceView = leftTimePriceView
        content.monthlyPriceView = monthlyPriceView
        content.yearlyPriceView = yearlyPriceView
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(rootView, 2131362148)
            ?: missingView(rootView, 2131362148)
        val imageView = ViewBindings.findChildViewById<ImageView>(rootView, 2131362229)
            ?: missingView(rootView, 2131362229)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, 2131362528)
            ?: missingView(rootView, 2131362528)
        ViewBindings.findChildViewById<Toolbar>(rootView, 2131362763)
            ?: missingView(rootView, 2131362763)
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(rootView, 2131362764)
            ?: missingView(rootView, 2131362764)
        val closeView = ViewBindings.findChildViewById<TextView>(rootView, R.id.close_view)
            ?: missingView(rootView, R.id.close_view)
        val messageView = ViewBindings.findChildViewById<TextView>(rootView, 2131362891)
            ?: missingView(rootView, 2131362891)
        // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
        binding = PremiumBinding(
            rootView as RelativeLayout, actionButton, content, fab,
            imageView, progressBar, closeView, messageView
        )
        setContentView(rootView)
        // This must follow setContentView, because findViewById searches the content view that was
        // just set, and the !! on the next line relies on this call having set an action bar.
        setSupportActionBar(findViewById<Toolbar>(2131362763))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        premiumHelper = AppSettings(this)
        // Using the activity's own store returns the same PremiumViewModel after a configuration
        // change, so the selected plan and messages survive recreation.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory
        )[PremiumViewModel::class.java]
        // LiveData delivers only once the activity is started, which comes after the listeners are
        // attached further down. A true value therefore removes those listeners, so the plans can
        // no longer be tapped. Both branches show the same banner.
        viewModel.memberState.observe(this, {
            if (it) {
                binding.content.titleView.setOnClickListener(null)
                binding.content.footerView.setOnClickListener(null)
                binding.content.autoMetadata.setOnClickListener(null)

                binding.imageView.setImageResource(R.drawable.ic_premium_banner)
            } else {

                binding.imageView.setImageResource(R.drawable.ic_premium_banner)

            }
        })
        // All three layouts are cleared before one is set, so only one is ever selected. Any value
        // other than 0 or 1, such as 2, selects titleView.
        viewModel.selectedPlan.observe(this, {
            binding.content.titleView.isSelected = false
            binding.content.footerView.isSelected = false
            binding.content.autoMetadata.isSelected = false
            if (it == 0) {
                binding.content.footerView.isSelected = true
            } else if (it == 1) {
                binding.content.autoMetadata.isSelected = true
            } else {
                binding.content.titleView.isSelected = true
            }
        })

        // An empty message hides the view completely (GONE), and any text makes it visible. This
        // replaces the INVISIBLE state set at the end of onCreate once a value arrives.
        viewModel.messages.observe(this, {
            val errorTextView = binding.messageView
            binding.messageView.text = it
            errorTextView.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
        })
        // LinkMovementMethod is needed for links in the HTML conditions text to respond to taps.
        binding.content.labelView.movementMethod = LinkMovementMethod.getInstance()
        binding.content.labelView.text = Html.fromHtml(resources.getString(R.string.subscription_auto_renewal_conditions))
        binding.content.titleView.setOnClickListener(`PremiumActivity_ViewBinding$LeftTimeClickListener`(this))
        binding.content.autoMetadata.setOnClickListener(`PremiumActivity_ViewBinding$YearlyClickListener`(this))
        binding.content.footerView.setOnClickListener(`PremiumActivity_ViewBinding$MonthlyClickListener`(this))
        binding.actionButton.setOnClickListener(this)
        binding.closeView.setOnClickListener(this)

        viewModel.purchaseResult.observe(this, { })
        // Glide is bound to the application context, so the load is not tied to this activity's
        // lifecycle. The memberState observer later sets the same drawable directly.
        Glide.with(applicationContext)
            .load(R.drawable.ic_premium_banner)
            .into(binding.imageView!!)


            // The progress bar and message start hidden until an observer changes them.
            binding.progressBar!!.visibility = View.INVISIBLE
            binding.messageView!!.visibility = View.INVISIBLE

    }

    /**
     * The home arrow goes through onBackPressed so that it returns the same result as the back
     * key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The launching intent is reused as the result, with the PREMIUM_MEMBER flag added to its
        // extras.
        val intent = intent
        val extras = Bundle()
        extras.putBoolean("PREMIUM_MEMBER", premiumHelper.isPremium())
        intent.putExtras(extras)
        // setResult has to come before finish for the caller to receive the flag.
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun applyOverrideConfiguration(configuration: Configuration?) {
        // A null configuration is passed to super unchanged. Otherwise the incoming uiMode is
        // saved, every other field is copied from the base context's resources, and uiMode is then
        // restored.
        configuration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(configuration)

    }
}
