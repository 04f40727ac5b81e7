// Stand-in for the file-picker library's choice type (com.ru.bartwell.exfilepicker ChoiceType): what may be picked.
package unnamed;

public enum ChoiceType {
    ALL, FILES, DIRECTORIES
}
