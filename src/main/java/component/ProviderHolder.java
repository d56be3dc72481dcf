package component;

import marker.Injectable;
import scope.ProviderRegistry;

/**
 * Its fields are not final and have no initial value, so each stays null until something assigns
 * it.
 */
public final class ProviderHolder implements ProviderRegistry, Injectable {
  public ObjectProvider providerOne;
  public ObjectProvider providerTwo;
  public ObjectProvider providerThree;
  public ObjectProvider providerFour;
  public ObjectProvider providerFive;
  public ObjectProvider providerSix;
  public ObjectProvider providerSeven;
  public ObjectProvider providerEight;
  public ObjectProvider providerNine;
}
