// Stand-in for the game platform SDK's board request: notice, help or terms.
package com.linecorp.lgcore.model;

public class LGLanBoardModel {
	public final String type;
	public final String documentId;
	public final String title;

	private LGLanBoardModel(String type, String documentId, String title) {
		this.type = type;
		this.documentId = documentId;
		this.title = title;
	}

	public static LGLanBoardModel create(String type, String documentId, String title) {
		return new LGLanBoardModel(type, documentId, title);
	}
}
