/*
 * Ties each permission constant to its permission node string, which toString returns so a
 * constant can stand wherever a node name is expected.
 */
package io.github.fenmevo.permissions;

public enum DistortionPermissions {
	DISTORT_TOGGLE("distort.toggle"), 
	DISTORT_HELP("distort.help"), 
	DISTORT_RELOAD("distort.reload"),
	DISTORT_ENABLE("distort.enable"), 
	DISTORT_DISABLE("distort.disable"), 
	DISTORT_WAND("distort.wand"), 
	DISTORT_WAND_DESTROY("distort.destroy"), 
	/**
	 * Node strings do not mirror constant names: this one uses distort.add.other, so check the
	 * string itself.
	 */
	DISTORT_WAND_OTHER("distort.add.other"),
	DISTORT_WAND_DESTROY_OTHER("distort.destroy.other"); 

	private String permissions;

	DistortionPermissions(final String permissions) {
		this.permissions = permissions;
	}

	@Override
	public String toString() {
		return permissions;
	}
}
