package org.brarovio.vpn.ui.exitselection.model

import androidx.lifecycle.ViewModel

/** The exit selection bottom sheet's model; the Compose exit selection screen took its place. */
class ExitSelectionBottomSheetViewModel : ViewModel()
