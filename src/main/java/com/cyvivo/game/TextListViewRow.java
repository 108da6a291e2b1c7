/*
 * Plain holder for one list row's id, title, auther and body fields.
 */
package com.cyvivo.game;

public class TextListViewRow {
	
	public int id;
	public String title;
	public String auther;
	public String body;
	
}
