/*
 * Renders a vertical list of audio-mode rows, one per AudioModeState, using either the popup row
 * layout or the settings row layout depending on ViewType. setModeList rebuilds all rows, tags
 * each row's root with its AudioMode and wires its select button to audioModeSelectionListener.
 * The updateModeStatus overloads later find rows by that tag and re-bind them with the ViewType
 * remembered from the last setModeList call. Each Status maps to row visibility, the button's
 * checked and enabled state and a progress indicator. Until setModeList runs there are no
 * children, so updates change nothing.
 */
package io.zalvaro.blaze.home.controller.modes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import io.zalvaro.blaze.databinding.ItemAudioModeBinding
import io.zalvaro.blaze.databinding.ItemAudioModePopupBinding
import io.zalvaro.blaze.home.controller.modes.AudioModeState.Status
import io.zalvaro.sourceofall.AudioMode

class AudioModeSelectorLayout : LinearLayout {

  /**
   * Called with the row's mode when its select button is clicked; null means clicks do nothing. It
   * is read at click time, so it may be set after the rows exist.
   */
  var audioModeSelectionListener: ((AudioMode) -> Unit)? = null

  /**
   * Stored by setModeList so status updates bind children with the same binding type they were
   * inflated from.
   */
  private var viewType: ViewType = ViewType.ControllerDialog

  /**
   * Every constructor forces vertical orientation so rows stack top to bottom.
   */
  constructor(context: Context) : super(context) {
    orientation = VERTICAL
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    orientation = VERTICAL
  }

  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    orientation = VERTICAL
  }

  fun setModeList(
    audioModes: List<AudioModeState>,
    viewType: ViewType,
  ) {
    this.viewType = viewType
    val inflater = LayoutInflater.from(context)
    // Each call replaces all earlier rows, so repeated calls never duplicate rows; an empty list
    // leaves the layout empty.
    removeAllViews()
    audioModes.forEach {
      when (viewType) {
        ViewType.ControllerDialog -> {
          // Inflated unattached, then added explicitly so the row gets this layout's params but is
          // added only once.
          ItemAudioModePopupBinding.inflate(inflater, this, false)
            .run {
              setup(this, it)
              addView(root)
            }
        }

        ViewType.SourceSettings -> {
          ItemAudioModeBinding.inflate(inflater, this, false)
            .run {
              setup(this, it)
              addView(root)
            }
        }
      }
    }
  }

  /**
   * Only rows tagged with an AudioMode that has an entry in the map are changed; others keep their
   * state. For example, {MUSIC→Active} over rows MOVIE and MUSIC re-binds only the MUSIC row.
   */
  fun updateModeStatus(modeStatusMap: Map<AudioMode, Status>) {
    for (i in 0 until childCount) {
      getChildAt(i)?.apply {
        val status = (tag as? AudioMode)?.let {
          modeStatusMap[it]
        }
        if (status != null) {
          when (viewType) {
            ViewType.ControllerDialog -> {
              ItemAudioModePopupBinding.bind(this).run {
                setStatus(this, status)
              }
            }

            ViewType.SourceSettings -> {
              ItemAudioModeBinding.bind(this).run {
                setStatus(this, status)
              }
            }
          }
        }
      }
    }
  }

  fun updateModeStatus(mode: AudioMode, status: Status) {
    for (i in 0 until childCount) {
      getChildAt(i)?.apply {
        // Matches with equals against the tag set in setup; the return below stops at the first
        // matching row.
        if (tag == mode) {
          when (viewType) {
            ViewType.ControllerDialog -> {
              ItemAudioModePopupBinding.bind(this)
                .run {
                  setStatus(this, status)
                }
            }

            ViewType.SourceSettings -> {
              ItemAudioModeBinding.bind(this)
                .run {
                  setStatus(this, status)
                }
            }
          }
          return
        }
      }
    }
  }

  private fun setup(binding: ItemAudioModePopupBinding, modeState: AudioModeState) {
    // The tag is how both updateModeStatus overloads locate this row later.
    binding.root.tag = modeState.mode

    binding.modeName.setText(modeState.modeNameRes)

    // A null icon clears any image left on the row.
    if (modeState.modeIconRes != null) {
      binding.modeIcon.setImageResource(modeState.modeIconRes)
    } else {
      binding.modeIcon.setImageDrawable(null)
    }

    // The click reads the current listener field, so replacing the listener affects existing rows.
    binding.actionSelectMode.setOnClickListener {
      audioModeSelectionListener?.invoke(modeState.mode)
    }

    setStatus(binding, modeState.status)
  }

  /**
   * Disabled hides the row and returns early, leaving the other properties as they were. Applying
   * hides the button but keeps its space and shows progress. Active marks the row activated,
   * checks the button and disables it. NotActive unchecks and enables it.
   */
  private fun setStatus(binding: ItemAudioModePopupBinding, status: Status) {
    if (status == Status.Disabled) {
      binding.root.visibility = GONE
      return
    }

    val isApplying = status == Status.Applying
    val isEnabled = status == Status.Active

    with(binding) {
      root.visibility = VISIBLE
      root.isActivated = isEnabled
      actionSelectMode.visibility = if (isApplying) INVISIBLE else VISIBLE
      actionSelectMode.isChecked = isEnabled
      // Disabling the active mode's button prevents re-selecting the mode already applied.
      actionSelectMode.isEnabled = !isEnabled
      progress.visibility = if (isApplying) VISIBLE else INVISIBLE
    }
  }

  /**
   * Same as the popup setup, plus the description text that only the settings row has.
   */
  private fun setup(binding: ItemAudioModeBinding, state: AudioModeState) {
    binding.root.tag = state.mode

    binding.modeName.setText(state.modeNameRes)
    binding.modeDescription.setText(state.modeDescriptionRes)
    if (state.modeIconRes != null) {
      binding.modeIcon.setImageResource(state.modeIconRes)
    } else {
      binding.modeIcon.setImageDrawable(null)
    }

    binding.actionSelectMode.setOnClickListener {
      audioModeSelectionListener?.invoke(state.mode)
    }

    setStatus(binding, state.status)
  }

  /**
   * Unlike the popup row, progress is GONE rather than INVISIBLE when idle, and isActivated on the
   * root is never touched.
   */
  private fun setStatus(binding: ItemAudioModeBinding, status: Status) {
    when (status) {
      Status.Active -> {
        binding.root.visibility = VISIBLE
        binding.actionSelectMode.visibility = VISIBLE
        binding.actionSelectMode.isEnabled = false
        binding.actionSelectMode.isChecked = true
        binding.progress.visibility = GONE
      }

      Status.NotActive -> {
        binding.root.visibility = VISIBLE
        binding.actionSelectMode.visibility = VISIBLE
        binding.actionSelectMode.isEnabled = true
        binding.actionSelectMode.isChecked = false
        binding.progress.visibility = GONE
      }

      Status.Disabled -> {
        binding.root.visibility = GONE
      }

      // Applying leaves the button's checked and enabled values from the previous status; it only
      // hides the button, keeping its space, and shows progress.
      Status.Applying -> {
        binding.root.visibility = VISIBLE
        binding.actionSelectMode.visibility = INVISIBLE
        binding.progress.visibility = VISIBLE
      }
    }
  }

  enum class ViewType {
    ControllerDialog,
    SourceSettings,
  }
}
