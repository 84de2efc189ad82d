/*
 * Value object pairing a library name with a version, both required to be non-null. It compares
 * equal to any LibraryInfo with the same name and version.
 */
package unnamed;

public final class LibraryVersion extends LibraryInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Rejecting null here lets equals and hashCode call methods on both fields without null
        // checks.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LibraryInfo)) {
            return false;
        } else {
            LibraryInfo versionInfo = (LibraryInfo) other;
            return this.libraryName.equals(versionInfo.getLibraryName()) && this.version.equals(versionInfo.getVersion());
        }
    }

    @Override
    public final int hashCode() {
        // The name hash is XORed with 1000003 and multiplied by it, with int overflow wrapping,
        // then XORed with the version hash. This matches equality, because equal pairs give equal
        // hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String library = this.libraryName;
        String version = this.version;
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(library);
        sb.append(", version=");
        sb.append(version);
        sb.append("}");
        return sb.toString();
    }
}
