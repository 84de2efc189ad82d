/*
 * Wraps an IPv4 dotted-quad address and a prefix length, turning quads into 32-bit values held in
 * a Long. The String-prefix constructor turns a dotted netmask into a length through
 * parsePrefixLength. applyNetmask rewrites the stored address to its network address.
 */
package com.valtavo.network.general.entities

import java.util.Locale

class CidrAddress(private var address: String, private var prefixLength: Int) {

	companion object {

		@JvmStatic
		fun parsePrefixLength(cidrPrefixLength: String): Int {
			val longNetmask = toAddressLong(cidrPrefixLength)

			// Counts the trailing zero bits; the netmask is valid only if all bits above them are set
			var val_ = longNetmask + 0x100000000L
			var n = 0
			while ((1L and val_) == 0L) {
				n++
				val_ = val_ shr 1
			}

			return if (val_ == 0x1FFFFFFFFL shr n) 32 - n else 32
		}

		fun toAddressLong(address: String): Long {
			val pieces = address.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
			var addrLong: Long = 0

			// Only the first octet is widened before shifting, since 192 shl 24 as an Int goes
			// negative. Fewer than four pieces throw.
			addrLong = addrLong + (pieces[0].toLong() shl 24)
			addrLong = addrLong + (pieces[1].toInt() shl 16)
			addrLong = addrLong + (pieces[2].toInt() shl 8)
			addrLong = addrLong + pieces[3].toInt()

			return addrLong
		}

	}

	constructor(address: String, prefix: String) : this(address, parsePrefixLength(prefix))

	fun getAddressAsLong() = toAddressLong(address)

	fun setPrefixLength(prefixLength: Int) {
		this.prefixLength = prefixLength
	}

	fun getAddress() = address

	fun getPrefixLength() = prefixLength

	fun applyNetmask(): Boolean {
		val longAddress = toAddressLong(address)
		var longNetmask: Long = 0xFFFFFFFFL

		longNetmask = longNetmask shl 32 - prefixLength

		val result = (longAddress and longNetmask)
		if (result == longAddress) {
			return false
		}

		val newAddress =
				String.format(
						Locale.US,
						"%d.%d.%d.%d",
						(result and 0xffffffL.inv()).shr(24),
						(result and 16711680L).shr(16),
						(result and 65280L).shr(8),
						(result and 255L))


		address = newAddress

		return true
	}

	override fun toString() = String.format(Locale.ENGLISH, "%s/%d", address, prefixLength)

}
