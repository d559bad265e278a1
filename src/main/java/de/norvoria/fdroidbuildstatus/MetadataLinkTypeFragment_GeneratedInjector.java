/*
 * Declares the hook that injects fields into a MetadataLinkTypeFragment instance.
 */
package de.norvoria.fdroidbuildstatus;

public interface MetadataLinkTypeFragment_GeneratedInjector {
  void injectMetadataLinkTypeFragment(MetadataLinkTypeFragment metadataLinkTypeFragment);
}
