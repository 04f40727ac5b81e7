// Stand-in for the file-picker library's sorting type (com.ru.bartwell.exfilepicker SortingType): the list order.
package unnamed;

public enum SortingType {
    NAME_ASC, NAME_DESC, SIZE_ASC, SIZE_DESC, DATE_ASC, DATE_DESC
}
