/*
 * Shows the signed-in user's account screen: first and last name, email, a newsletter switch, and
 * two product lists (products registered to the account, and known devices not yet registered).
 * The user comes from the injected UserManager and the device list from DeviceManager. On start
 * the fragment fills every section from current state and then listens for User callbacks until it
 * stops. Product rows are inflated views tagged with a DeviceItem, so each refresh can match
 * existing rows to current serials and only add or remove the difference. Register and unregister
 * buttons on a row call back into this fragment, which shows a spinner while the request runs.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.R
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.user.User
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.product.getProductType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class UserAccountInfoFragment : RegistrationFragment(), User.Listener {

    @BindView(R.id.scroll_view)
    lateinit var scrollView: ScrollView

    @BindView(R.id.info_field_email)
    lateinit var emailView: TextView

    @BindView(R.id.info_field_first_name)
    lateinit var firstNameView: TextView

    @BindView(R.id.info_field_last_name)
    lateinit var lastNameView: TextView

    @BindView(R.id.action_toggle_newsletter)
    lateinit var actionNewsletterView: Switch

    @BindView(R.id.registered_products)
    lateinit var registeredProductsView: ViewGroup

    @BindView(R.id.other_products)
    lateinit var otherProductsView: ViewGroup

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var deviceManager: DeviceManager

    /**
     * Re-read from userManager on every access rather than cached, so each use sees whatever
     * getUser returns at that moment.
     */
    private val user get() = userManager.getUser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onStart, which reaches userManager through user.
        DaggerHolder.getSettingsComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_settings_user_acount_info, container, false)

        // Binds every @BindView field; onStart reads them, so this has to happen first.
        ButterKnife.bind(this, view)

        return view
    }

    override fun onStart() {
        super.onStart()

        // Views are filled from current state before the listener is registered, because changes
        // made while the fragment was stopped raised no callback here.
        onInformationsChanged()
        onHasSubscribedNewsletterChanged()
        onProductsRegisteredChanged()
        user.registerListener(this)
    }

    override fun onStop() {
        super.onStop()

        // Pairs with registerListener in onStart, so listener callbacks only touch views while the
        // fragment is started.
        user.unregisterListener(this)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Both name fields share this handler and open the same editor with a different field.
     */
    @OnClick(R.id.info_field_first_name, R.id.info_field_last_name)
    fun onClickEditAccountInfo(view: View) {
        // Any id other than the last-name field maps to FIRST_NAME.
        val field = when (view.id) {
            R.id.info_field_last_name -> EditInfoFragment.FieldName.LAST_NAME
            else -> EditInfoFragment.FieldName.FIRST_NAME
        }

        // Replaces this fragment in R.id.container and adds the step to the back stack, so back
        // returns here; onStop then runs and the listener is removed until this screen starts
        // again.
        requireFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.container, EditInfoFragment.newInstance(field))
                .addToBackStack(null)
                .commit()
    }

    @OnCheckedChanged(R.id.action_toggle_newsletter)
    fun onToggleNewsletter(toggle: Switch) {
        // Setting isChecked in onHasSubscribedNewsletterChanged also triggers this handler;
        // comparing with the stored value keeps that programmatic update from sending a
        // subscription request again.
        if (toggle.isChecked != user.hasSubscribedNewsletter()) {
            user.subscribeNewsletter(toggle.isChecked)
        }
    }

    /**
     * Converts the registration result to a Completable and observes it on the main thread so the
     * view changes below run on the UI thread. The spinner replaces the register button on
     * subscribe, and either outcome swaps them back. Each callback skips view work when the
     * fragment is not resumed, though the request itself still runs.
     */
    fun onClickRegisterProduct(deviceItem: DeviceItem) {
        user.registerProduct(deviceItem.serial)
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        if (!isResumed) {
                            return
                        }

                        deviceItem.actionRegisterView?.visibility = View.GONE
                        deviceItem.progressView?.visibility = View.VISIBLE
                    }

                    override fun onComplete() {
                        if (!isResumed) {
                            return
                        }

                        deviceItem.actionRegisterView?.visibility = View.VISIBLE
                        deviceItem.progressView?.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        if (!isResumed) {
                            return
                        }

                        deviceItem.actionRegisterView?.visibility = View.VISIBLE
                        deviceItem.progressView?.visibility = View.GONE

                        // Only failure produces a message; success only restores the button.
                        BlazeToast.show(requireActivity(), R.string.account_loggedIn_registerFailedToast, icon = null, rippleOrigin = null, duration = BlazeToast.Duration.LONG)
                    }
                })
    }

    /**
     * Same flow as onClickRegisterProduct, but it swaps the unregister button and shows its own
     * failure toast.
     */
    fun onClickUnregisterProduct(deviceItem: DeviceItem) {
        user.unregisterProduct(deviceItem.serial)
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        if (!isResumed) {
                            return
                        }

                        deviceItem.actionUnregisterView?.visibility = View.GONE
                        deviceItem.progressView?.visibility = View.VISIBLE
                    }

                    override fun onComplete() {
                        if (!isResumed) {
                            return
                        }

                        deviceItem.actionUnregisterView?.visibility = View.VISIBLE
                        deviceItem.progressView?.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        if (!isResumed) {
                            return
                        }

                        deviceItem.actionUnregisterView?.visibility = View.VISIBLE
                        deviceItem.progressView?.visibility = View.GONE

                        BlazeToast.show(requireActivity(), R.string.account_loggedIn_unregisterFailedToast, icon = null, rippleOrigin = null, duration = BlazeToast.Duration.LONG)
                    }
                })
    }

    @OnClick(R.id.action_logout)
    fun onClickLogout() {
        // Logs out, then closes the host activity; the slide-out transition is applied after
        // finish so it plays as the activity leaves.
        user.logout()
        requireActivity().finish()
        requireActivity().slideXOutTransition()
    }

    override fun onInformationsChanged() {
        // Names are trimmed before display; the email is shown as returned.
        firstNameView.text = user.firstName().trim()
        lastNameView.text = user.lastName().trim()
        emailView.text = user.email()
    }

    override fun onHasSubscribedNewsletterChanged() {
        actionNewsletterView.isChecked = user.hasSubscribedNewsletter()
    }

    /**
     * Both lists are refreshed together. A serial counted in user.products() is left out of the
     * other list by the isRegistered filter, so a change in registration can move a serial from
     * one list to the other.
     */
    override fun onProductsRegisteredChanged() {
        updateRegisteredProducts()
        updateUnregisteredProducts()
    }

    /**
     * State changes need no update on this screen.
     */
    override fun onStateChanged(state: User.State) {}

    /**
     * Reconciles rows with user.products() keys. Example: rows for A and B are shown and the keys
     * are now B and C, so A's row is removed, B's is kept, and a row for C is inflated if its type
     * is allowed.
     */
    private fun updateRegisteredProducts() {
        val registered = user.products().map { it.key }
        val cachedRegistered: MutableList<String> = mutableListOf()

        // Drop views of products no longer listed, remember the ones already shown
        for (i in registeredProductsView.childCount - 1 downTo 0) {
            val child = registeredProductsView.getChildAt(i)
            val deviceItem = child.tag as? DeviceItem ?: continue

            if (!registered.contains(deviceItem.serial)) {
                registeredProductsView.removeViewAt(i)
            } else {
                cachedRegistered.add(deviceItem.serial)
            }
        }

        val registerProducts = registered
                .filter { !cachedRegistered.contains(it) }
                .filter {
                    // A serial gets a row only if ModelInfo can be created from it and its product
                    // type is in ALLOWED_PRODUCT_TYPES; a null at any step yields false.
                    it
                            .let { ModelInfo.create(it) }
                            ?.let { it.getProductType() }
                            ?.let { it in ALLOWED_PRODUCT_TYPES }
                            ?.let { return@filter it }

                    return@filter false
                }

        registerProducts.forEach {
            val layoutInflater = LayoutInflater.from(requireContext())
            val view = layoutInflater.inflate(
                    R.layout.activity_settings_user_account_registered_product,
                    registeredProductsView,
                    false
            )

            view.tag = DeviceItem(view, it)
            registeredProductsView.addView(view)
        }

        // Visibility follows the serial list, not the rows added, so the section shows even when
        // every serial was filtered out of the row list.
        registeredProductsView.visibility = if (registered.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateUnregisteredProducts() {
        // Serials of managed devices that have an installation client reporting a serial, minus
        // those already registered to the user.
        val unregistered = deviceManager.devices()
                .map { it.value.installationClient()?.serialNumber() }
                .filterNotNull()
                .filter { !user.isRegistered(it) }
        val cachedUnregistered = mutableListOf<String>()

        // Same backward reconciliation as for registered rows, against the unregistered serials.
        for (i in otherProductsView.childCount - 1 downTo 0) {
            val child = otherProductsView.getChildAt(i)
            val deviceItem = child.tag as? DeviceItem ?: continue

            if (!unregistered.contains(deviceItem.serial)) {
                otherProductsView.removeViewAt(i)
            } else {
                cachedUnregistered.add(deviceItem.serial)
            }
        }

        val registerProducts = unregistered
                .filter { !cachedUnregistered.contains(it) }
                .filter {
                    it
                            .let { ModelInfo.create(it) }
                            ?.let { it.getProductType() }
                            ?.let { it in ALLOWED_PRODUCT_TYPES }
                            ?.let { return@filter it }

                    return@filter false
                }

        registerProducts.forEach {
            val layoutInflater = LayoutInflater.from(requireContext())
            val view = layoutInflater.inflate(
                    R.layout.activity_settings_user_account_other_product,
                    registeredProductsView,
                    false
            )

            view.tag = DeviceItem(view, it)
            otherProductsView.addView(view)
        }

        // As with registered products, visibility depends on the serial list rather than on the
        // rows shown.
        otherProductsView.visibility = if (unregistered.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Binds one row view to its serial and is stored as the view's tag, which is how the update
     * methods read back a row's serial. nameView and serialView are asserted non-null, so every
     * row layout must contain them. The picture, buttons and progress bar are looked up
     * null-safely, so a layout may leave any of them out.
     */
    inner class DeviceItem(val view: View, val serial: String) {
        val nameView by lazy { view.findViewById<TextView>(R.id.name)!! }
        val serialView by lazy { view.findViewById<TextView>(R.id.serial)!! }
        val pictureView by lazy { view.findViewById<ImageView>(R.id.picture) }
        val actionRegisterView by lazy { view.findViewById<ImageButton>(R.id.action_register_product) }
        val actionUnregisterView by lazy { view.findViewById<ImageButton>(R.id.action_unregister_product) }
        val progressView by lazy { view.findViewById<CircularProgressBar>(R.id.progress) }

        /**
         * Runs when the row is created, filling it and wiring its buttons straight away; as an
         * inner class it calls this fragment's click handlers directly.
         */
        init {
            val model = ModelInfo.create(serial)

            // The name is set to null when no ModelInfo can be created from the serial.
            nameView.text = model?.modelName()
            serialView.text = serial

            pictureView?.showProductIllustration(ProductIllustrationType.MAIN, model)

            actionRegisterView?.setOnClickListener { onClickRegisterProduct(this) }
            actionUnregisterView?.setOnClickListener { onClickUnregisterProduct(this) }
        }
    }

    companion object {
        val TAG: LogTag = LogTag.newTag("Io.Dvlt.Blaze.Registration.UserAccountInfoFragment")

        /**
         * Creates the fragment with no arguments; all data is read from the injected managers at
         * start.
         */
        fun newInstance(): UserAccountInfoFragment {
            return UserAccountInfoFragment()
        }

        /**
         * Product types allowed in either list; a serial whose type is not listed never gets a
         * row.
         */
        val ALLOWED_PRODUCT_TYPES = setOf(
                Feature.Type.PACO_DEVICE_IS_PACO,
                Feature.Type.PACO_V3_DEVICE_IS_PACO_V3,
                Feature.Type.PAULA_DEVICE_IS_PAULA,
                Feature.Type.TWIX_DEVICE_IS_TWIX,
                Feature.Type.AEROBASE_DEVICE_IS_AEROBASE,
                Feature.Type.MANOLO_DEVICE_IS_MANOLO
        )
    }
}
