/*
 * Immutable pair of two strings, sayilar and yazilar, set once in the constructor and read through
 * getters.
 */
package com.selrirex.ingsoz;

public class Person {
	private final String sayilar;
	private final String yazilar;

	public Person(String sayilar, String yazilar) {
		this.sayilar = sayilar;
		this.yazilar = yazilar;
	}

	public String getsayilar() {
		return sayilar;
	}

	public String getyazilar() {
		return yazilar;
	}
}
