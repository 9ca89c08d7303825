package org.brarovio.vpn.ui.configure.model

import androidx.lifecycle.ViewModel

/** The configure screen's model; its entries only navigate. */
class ConfigureFragmentViewModel : ViewModel()
