/*
 * Holds one package's name and suggested version code, plus a mutable list of its published
 * versions.
 */
package de.norvoria.fdroidbuildstatus.adapter.fdroid

data class PublishedPackage(var packageName: String? = null,
                            var suggestedVersionCode: String? = null,
                            // element type resolves to the nested PublishedPackage class below
                            var packages: MutableList<PublishedPackage> = mutableListOf()) {

    /**
     * Each version entry's name and code are nullable strings defaulting to null, so either can be
     * missing.
     */
    data class PublishedPackage(var versionName: String? = null,
                                var versionCode: String? = null)

}
