/*
 * Mutable holder for one question's title, answer options, answer, description and picture name.
 * Every field starts null and no setter checks its argument. getOptions returns the stored array
 * reference, so a caller's edits to that array change this object.
 */
package com.weldabex.model;

/**
 * Plain data holder for one question; id and summary can be set but not read.
 */
public final class ProductDetail {
  private Integer id;
  private String title;
  private String[] options;
  private String summary;
  private String answer;
  private String description;
  private String pic;

  public final String getTitle() {
    return title;
  }

  public final void setId(Integer id) {
    this.id = id;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setOptions(String[] options) {
    this.options = options;
  }

  public final void setSummary(String summary) {
    this.summary = summary;
  }

  public final String[] getOptions() {
    return options;
  }

  public final String getAnswer() {
    return answer;
  }

  public final void setAnswer(final String answer) {
    this.answer = answer;
  }

  public final String getDescription() {
    return description;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final String getPic() {
    return pic;
  }

  public final void setPic(String pic) {
    this.pic = pic;
  }
}
