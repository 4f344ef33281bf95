package api

interface NewsService
