/*
 * Declares one method through which a component injects a WebsiteBuildStatusFragment.
 */
package de.norvoria.fdroidbuildstatus;

public interface WebsiteBuildStatusFragment_GeneratedInjector {
  void injectWebsiteBuildStatusFragment(WebsiteBuildStatusFragment websiteBuildStatusFragment);
}
