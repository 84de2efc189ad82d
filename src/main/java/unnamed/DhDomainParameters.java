/*
 * Holds a prime, a generator and an optional subgroup order as Bouncy Castle cipher parameters.
 * Equality and hashing are based on these values.
 */
package unnamed;

import java.math.BigInteger;

public final class DhDomainParameters implements org.bouncycastle.crypto.CipherParameters {

	public final BigInteger generator;
	public final BigInteger prime;
	public final BigInteger subgroupOrder;

	public DhDomainParameters(BigInteger prime, BigInteger generator, BigInteger subgroupOrder, int privateValueBits) {

		// Rejects a privateValueBits larger than the prime's bit length unless the named Bouncy
		// Castle override property is set; privateValueBits itself is not stored. E.g. a 512-bit
		// prime with 1024 throws IllegalArgumentException.
		if (privateValueBits <= prime.bitLength() || org.bouncycastle.util.Properties.isOverrideSet("org.bouncycastle.dh.allow_unsafe_p_value")) {
			this.generator = generator;
			this.prime = prime;
			this.subgroupOrder = subgroupOrder;
		} else {
			throw new IllegalArgumentException("unsafe p value so small specific l required");
		}
	}

	@Override
	public final boolean equals(Object other) {
		boolean isSameType = other instanceof DhDomainParameters;
		boolean result = false;
		if (!isSameType) {
			return false;
		} else {
			DhDomainParameters parameters = (DhDomainParameters) other;
			BigInteger order = this.subgroupOrder;
			// A null subgroup order equals only another null order; prime and generator are
			// compared after the order matches.
			if (order != null) {
				if (!order.equals(parameters.subgroupOrder)) {
					return false;
				}
			} else if (parameters.subgroupOrder != null) {
				return false;
			}

			if (parameters.prime.equals(this.prime) && parameters.generator.equals(this.generator)) {
				result = true;
			}

			return result;
		}
	}

	@Override
	public final int hashCode() {
		// XORs the three hashes, using 0 for a missing order, so objects that compare equal hash
		// alike.
		int hash = this.prime.hashCode() ^ this.generator.hashCode();

		int orderHash;
		BigInteger order = this.subgroupOrder;
		if (order != null) {
			orderHash = order.hashCode();
		} else {
			orderHash = 0;
		}

		return hash ^ orderHash;
	}
}
