/*
 * The setVariable methods compare against these ids; FragmentConfigureBindingImpl writes 1 and 2
 * as literals.
 */
package org.brarovio.vpn;

/**
 * The ids of the layouts' binding variables, as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int viewModel = 2;
}
