/*
 * Contract between the document upload screen and its presenter: upload and delete requests plus
 * success and failure callbacks for each, alongside BaseView's loading methods.
 */
package sg.talbenia.dealers.ui.forms.user_upload_document;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.base.utils.UploadPhoto;

public interface IUserVerifyUploadDocumentView extends BaseView {
  void uploadDocument(UploadPhoto uploadPhoto);

  void uploadDocumentSuccess(UploadPhoto uploadPhoto);

  void uploadDocumentFail(UploadPhoto uploadPhoto);

  void deleteDocument(String imageId);

  void deleteDocumentSuccess(String fileId);

  void deleteDocumentFail(String errorMessage);
}
